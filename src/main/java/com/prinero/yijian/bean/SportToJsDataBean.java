/*
 * Holder for one set of sport readings. Speed and distance are doubles, while elapsed time, heart
 * rate and calories are ints, each with a getter and a setter and no conversion or range check.
 */
package com.prinero.yijian.bean;

public class SportToJsDataBean {
    private double yj_speed;//速度
    private double yj_distance;//距离
    private int yj_time;//时间
    private int yj_heartrate;//心率
    private int yj_calorie;//卡路里

    public double getYj_speed() {
        return yj_speed;
    }

    public void setYj_speed(double yj_speed) {
        this.yj_speed = yj_speed;
    }

    public double getYj_distance() {
        return yj_distance;
    }

    public void setYj_distance(double yj_distance) {
        this.yj_distance = yj_distance;
    }

    public int getYj_time() {
        return yj_time;
    }

    public void setYj_time(int yj_time) {
        this.yj_time = yj_time;
    }

    public int getYj_heartrate() {
        return yj_heartrate;
    }

    public void setYj_heartrate(int yj_heartrate) {
        this.yj_heartrate = yj_heartrate;
    }

    public int getYj_calorie() {
        return yj_calorie;
    }

    public void setYj_calorie(int yj_calorie) {
        this.yj_calorie = yj_calorie;
    }
}
