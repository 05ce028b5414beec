/*
 * One statistics entry shared by sport, step and sleep views: sport figures are strings, while
 * sleep figures are ints plus fall-asleep and get-up times as strings. Most fields have setters,
 * so an entry can be filled in code, but total_days and the three fast_ values can only be read.
 * Fields that do not apply to a given view are simply left unset.
 */
package com.prinero.yijian.bean.home;

/**
 * 运动/计步/睡眠统计的一项
 */
public class SportsAllDataInfo {
    /**
     * Two separate date strings, both settable; nothing here derives one from the other.
     */
    private String show_sport_date;
    private String date;
    /**
     * Read-only, like fast_kilometer, fast_time and fast_pace.
     */
    private String total_days;
    /**
     * The totals are strings, so arithmetic on them needs parsing first.
     */
    private String total_kilometer;
    private String total_time;
    private String total_kcal;
    private String total_step;
    private String fast_kilometer;
    private String fast_time;
    private String fast_pace;
    private int total; // 睡眠总时长(分钟)
    /**
     * deep, light and awake are ints like total; nothing here checks that they sum to total.
     */
    private int deep;
    private int light;
    private int awake;
    /**
     * fall_asleep and get_up are strings; no time format is applied here.
     */
    private String fall_asleep;
    private String get_up;

    public String getShow_sport_date() {
        return show_sport_date;
    }

    public void setShow_sport_date(String show_sport_date) {
        this.show_sport_date = show_sport_date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotal_days() {
        return total_days;
    }

    public String getTotal_kilometer() {
        return total_kilometer;
    }

    public void setTotal_kilometer(String total_kilometer) {
        this.total_kilometer = total_kilometer;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public String getTotal_kcal() {
        return total_kcal;
    }

    public void setTotal_kcal(String total_kcal) {
        this.total_kcal = total_kcal;
    }

    public String getTotal_step() {
        return total_step;
    }

    public void setTotal_step(String total_step) {
        this.total_step = total_step;
    }

    public String getFast_kilometer() {
        return fast_kilometer;
    }

    public String getFast_time() {
        return fast_time;
    }

    public String getFast_pace() {
        return fast_pace;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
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

    public int getAwake() {
        return awake;
    }

    public void setAwake(int awake) {
        this.awake = awake;
    }

    public String getFall_asleep() {
        return fall_asleep;
    }

    public void setFall_asleep(String fall_asleep) {
        this.fall_asleep = fall_asleep;
    }

    public String getGet_up() {
        return get_up;
    }

    public void setGet_up(String get_up) {
        this.get_up = get_up;
    }
}
