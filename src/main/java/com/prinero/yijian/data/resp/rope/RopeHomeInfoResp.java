/*
 * Jump-rope home data: a minimum count set by the server, below which sessions are not reported,
 * and a LastDataBean with the latest session's time, calories, speed, duration and count.
 */
package com.prinero.yijian.data.resp.rope;

import com.lib.entity.BaseBean;

/**
 * 跳绳首页
 */
public class RopeHomeInfoResp extends BaseBean {
    private int min_report_num; // 少于该个数不上报
    private LastDataBean last_data;

    public int getMin_report_num() {
        return min_report_num;
    }

    public LastDataBean getLast_data() {
        return last_data;
    }

    /**
     * Plain nested class, not a BaseBean. last_data is null when the field is absent, so callers
     * must check it before reading.
     */
    public static class LastDataBean {
        private String time;
        private double kcal;
        private int speed;
        private int duration;
        private int num;

        public String getTime() {
            return time;
        }

        public double getKcal() {
            return kcal;
        }

        public int getSpeed() {
            return speed;
        }

        public int getDuration() {
            return duration;
        }

        public int getNum() {
            return num;
        }
    }
}
