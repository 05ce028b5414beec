/*
 * One per-kilometre pace entry; pace is a string, percentage a double.
 */
package com.prinero.yijian.bean.home;

/**
 * 每公里配速
 */
public class SportDataSpeedBean {
    private String space; // 配速(秒)
    private double percentage;

    public String getSpace() {
        return space;
    }

    public double getPercentage() {
        return percentage;
    }
}
