/*
 * One hourly step record for upload, set only in the constructor. step is a whole count, distance
 * and calorie are floats, and time is a string.
 */
package com.prinero.yijian.data.bracelet.req;

/**
 * 手环每小时步数
 */
public class BHomeStepReq {
    private int step;
    private float distance;
    private float calorie;
    private String time;

    public BHomeStepReq(int step, float distance, float calorie, String time) {
        this.step = step;
        this.distance = distance;
        this.calorie = calorie;
        this.time = time;
    }
}
