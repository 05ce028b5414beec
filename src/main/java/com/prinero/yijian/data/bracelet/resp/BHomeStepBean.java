/*
 * Holds a step count and a target as ints and distance, calorie, gasoline and fat as strings, all
 * passed through unchanged.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

public class BHomeStepBean extends BaseBean {


    private int step;
    /**
     * The strings are returned raw, so any number in them must be parsed by the caller, with no
     * default as in BConfigBean.getHeight.
     */
    private String distance;
    private String calorie;
    private String gasoline;
    private String fat;
    /**
     * A target of 0 is returned as 0, not replaced by 8000 as in BConfigBean.getTarget.
     */
    private int target;

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public String getGasoline() {
        return gasoline;
    }

    public void setGasoline(String gasoline) {
        this.gasoline = gasoline;
    }

    public String getFat() {
        return fat;
    }

    public void setFat(String fat) {
        this.fat = fat;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }
}
