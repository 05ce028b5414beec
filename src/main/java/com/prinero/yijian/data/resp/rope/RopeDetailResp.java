/*
 * Detail of one jump-rope record: total count and duration as ints, with max speed, average speed
 * and calories as doubles. speed_detail stays a string, so any speed chart built from it must
 * parse it first.
 */
package com.prinero.yijian.data.resp.rope;

import com.lib.entity.BaseBean;

/**
 * 跳绳记录详情
 */
public class RopeDetailResp extends BaseBean {
    private int total_num;
    private int total_duration;
    private double speed_max;
    private double speed_avg;
    private double total_kcal;
    private String speed_detail;

    public int getTotal_num() {
        return total_num;
    }

    public int getTotal_duration() {
        return total_duration;
    }

    public double getSpeed_max() {
        return speed_max;
    }

    public double getSpeed_avg() {
        return speed_avg;
    }

    public double getTotal_kcal() {
        return total_kcal;
    }

    public String getSpeed_detail() {
        return speed_detail;
    }
}
