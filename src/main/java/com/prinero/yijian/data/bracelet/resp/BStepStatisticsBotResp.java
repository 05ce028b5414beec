/*
 * One day of step statistics. The step count is an int, while distance and calorie stay strings,
 * and all are read-only beside the display date.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

/**
 * 步数统计的一天
 */
public class BStepStatisticsBotResp extends BaseBean {
    private String show_date;
    private int step;
    private String distance;
    private String calorie;

    public String getShow_date() {
        return show_date;
    }

    public int getStep() {
        return step;
    }

    public String getDistance() {
        return distance;
    }

    public String getCalorie() {
        return calorie;
    }
}
