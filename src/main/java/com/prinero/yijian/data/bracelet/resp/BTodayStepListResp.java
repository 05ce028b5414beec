/*
 * One period of today's steps, read-only: start, end and duration as strings, an integer step
 * count, and distance and calorie as strings. Only step can be summed directly; the other values
 * need parsing first.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

/**
 * 今日步数的一个时段
 */
public class BTodayStepListResp extends BaseBean {
    private String stime;
    private String etime;
    private String duration;
    private int step;
    private String distance;
    private String calorie;

    public String getStime() {
        return stime;
    }

    public String getEtime() {
        return etime;
    }

    public String getDuration() {
        return duration;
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
