/*
 * Groups a day number with four nested beans (blood pressure, step, heart and sleep), each
 * returned exactly as stored.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

public class BHomeDataBean extends BaseBean {


    /**
     * day is a plain int with no range check and reads 0 when unset.
     */
    private int day;
    /**
     * Nested beans are null until set, and the getters do not fill them in, so callers check each
     * one before reading its values.
     */
    private BHomeBloodBean blood_pressure;
    private BHomeStepBean step;
    private BHomeHeartBean heart;
    private BHomeSleepBean sleep;

    public BHomeBloodBean getBlood_pressure() {
        return blood_pressure;
    }

    public void setBlood_pressure(BHomeBloodBean blood_pressure) {
        this.blood_pressure = blood_pressure;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public BHomeStepBean getStep() {
        return step;
    }

    public void setStep(BHomeStepBean step) {
        this.step = step;
    }

    public BHomeHeartBean getHeart() {
        return heart;
    }

    public void setHeart(BHomeHeartBean heart) {
        this.heart = heart;
    }

    public BHomeSleepBean getSleep() {
        return sleep;
    }

    public void setSleep(BHomeSleepBean sleep) {
        this.sleep = sleep;
    }
}
