/*
 * Step-count record whose values are set once in the constructor, with no getters or setters.
 * add_time is in seconds rather than milliseconds, and total_time is in minutes.
 */
package com.prinero.yijian.bean.home;

/**
 * 计步数据
 */
public class WalkDataBean {
    private long add_time; // 秒
    private float total_kilometer;
    private int total_time; // 分钟
    private int total_step;

    public WalkDataBean(long add_time, float total_kilometer, int total_time, int total_step) {
        this.add_time = add_time;
        this.total_kilometer = total_kilometer;
        this.total_time = total_time;
        this.total_step = total_step;
    }
}
