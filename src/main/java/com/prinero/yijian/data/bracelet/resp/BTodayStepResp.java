/*
 * Holds today's step summary: the step count as an int; distance, calories, exceed text, and
 * gasoline and fat values as strings; and two lists, one of per-time-slot steps and one of data
 * rows.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

import java.util.List;

public class BTodayStepResp extends BaseBean {
    /**
     * 今日步数
     */
    private int step;
    /**
     * 距离
     */
    private String distance;
    /**
     * 卡路里
     */
    private String calorie;
    /**
     * 超越的用户
     */
    private String exceed;
    /**
     * 相当于节省汽油
     */
    private String gasoline;
    /**
     * 减少脂肪
     */
    private String fat;
    /**
     * 时间段步数
     */
    private List<BTodayStepSlotResp> time_slots;
    /**
     * 数据列表
     */
    private List<BTodayStepListResp> list;
    /**
     * Only the step count is numeric; every other scalar here is a string the caller must parse.
     */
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

    public String getExceed() {
        return exceed;
    }

    public void setExceed(String exceed) {
        this.exceed = exceed;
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

    /**
     * Returns the list as stored. It is null until setTime_slots or something else assigns it, so
     * callers check before iterating.
     */
    public List<BTodayStepSlotResp> getTime_slots() {
        return time_slots;
    }

    public void setTime_slots(List<BTodayStepSlotResp> time_slots) {
        this.time_slots = time_slots;
    }

    /**
     * Works like getTime_slots: the stored reference comes back unchanged and may be null.
     */
    public List<BTodayStepListResp> getList() {
        return list;
    }

    public void setList(List<BTodayStepListResp> list) {
        this.list = list;
    }
}
