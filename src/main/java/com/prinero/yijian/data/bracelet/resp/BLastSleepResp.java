/*
 * Holds a sleep record: awake, deep, light and total as ints, exceed and two proportion values as
 * strings, a nested contrast bean and a list of slots, all with plain accessors.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

import java.util.List;

public class BLastSleepResp extends BaseBean {

    private int awake;   //醒来时间
    private int deep;    //深度睡眠
    private int light;   //浅度睡眠
    /**
     * total is stored on its own; the class neither sums deep and light nor checks that they match
     * it.
     */
    private int total;   //总睡眠
    private String exceed;
    /**
     * The proportions arrive as strings and are not computed here from deep, light or total.
     */
    private String deep_sleep_proportion;   //比例
    private String light_sleep_proportion;   //比例
    /**
     * contrast and time_slots stay null until set, and their getters return the fields unchanged,
     * so check them before use.
     */
    private BLastSleepContrastResp contrast;  //对比
    private List<BLastSleepSlotResp> time_slots;


    public int getAwake() {
        return awake;
    }

    public void setAwake(int awake) {
        this.awake = awake;
    }

    public int getDeep() {
        return deep;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getExceed() {
        return exceed;
    }

    public void setExceed(String exceed) {
        this.exceed = exceed;
    }

    public String getDeep_sleep_proportion() {
        return deep_sleep_proportion;
    }

    public void setDeep_sleep_proportion(String deep_sleep_proportion) {
        this.deep_sleep_proportion = deep_sleep_proportion;
    }

    public String getLight_sleep_proportion() {
        return light_sleep_proportion;
    }

    public void setLight_sleep_proportion(String light_sleep_proportion) {
        this.light_sleep_proportion = light_sleep_proportion;
    }

    public BLastSleepContrastResp getContrast() {
        return contrast;
    }

    public void setContrast(BLastSleepContrastResp contrast) {
        this.contrast = contrast;
    }

    public List<BLastSleepSlotResp> getTime_slots() {
        return time_slots;
    }

    public void setTime_slots(List<BLastSleepSlotResp> time_slots) {
        this.time_slots = time_slots;
    }
}
