/*
 * One heart-rate segment of a course plan: a named, colored band between two rates, with its share
 * of the course and its length.
 */
package com.prinero.yijian.data.resp.yhome;

import com.lib.entity.BaseBean;

/**
 * 课程心率计划的一段
 */
public class PlanYBean extends BaseBean {
    private String name;
    private String color; // 不带 # 的颜色值
    private int start_rate; // 最大心率的百分比
    private int end_rate;
    /**
     * Boxed Double, so it can be null when absent; unboxing it without a null check throws
     * NullPointerException.
     */
    private Double percent; // 占课程时长的百分比
    private int run_time; // 分钟

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public int getStart_rate() {
        return start_rate;
    }

    public int getEnd_rate() {
        return end_rate;
    }

    public Double getPercent() {
        return percent;
    }

    public int getRun_time() {
        return run_time;
    }
}
