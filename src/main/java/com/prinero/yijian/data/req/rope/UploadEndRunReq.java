/*
 * Packs the results of a finished rope session for the fixed end path. The log_id names the rope
 * log these results belong to, and totals, speeds, break count, energy and best combo sit beside
 * it. The constructor sets every field at once, and each field also has a getter and setter, so a
 * caller may adjust single values after building the request.
 */
package com.prinero.yijian.data.req.rope;

import com.lib.http.bean.BaseReq;

public class UploadEndRunReq extends BaseReq {
    /**
     * 跳绳日志ID
     */
    private String log_id;
    /**
     * 实际运动时长
     */
    private int total_duration;
    /**
     * 实际跳绳次数
     */
    private int total_num;
    /**
     * 平均速度
     */
    private double speed_avg;
    /**
     * 最快速度
     */
    private double speed_max;
    /**
     * 跳绳速度详细
     */
    private String speed_detail;
    /**
     * 中断次数
     */
    private int break_num;
    /**
     * 消耗能量
     */
    private double total_kcal;
    /**
     * 最高连跳个数
     */
    private int max_combo;

    /**
     * Takes all nine values by position. speed_avg, speed_max and total_kcal are all doubles, and
     * total_duration, total_num, break_num and max_combo are all ints, so swapped arguments still
     * compile.
     */
    public UploadEndRunReq(String log_id, int total_duration, int total_num, double speed_avg, double speed_max, String speed_detail, int break_num, double total_kcal, int max_combo) {
        this.log_id = log_id;
        this.total_duration = total_duration;
        this.total_num = total_num;
        this.speed_avg = speed_avg;
        this.speed_max = speed_max;
        this.speed_detail = speed_detail;
        this.break_num = break_num;
        this.total_kcal = total_kcal;
        this.max_combo = max_combo;
    }

    public String getLog_id() {
        return log_id;
    }

    /**
     * Setters only replace the stored value. Nothing recomputes totals or averages from one
     * another, so keep related fields consistent yourself.
     */
    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public int getTotal_duration() {
        return total_duration;
    }

    public void setTotal_duration(int total_duration) {
        this.total_duration = total_duration;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public double getSpeed_avg() {
        return speed_avg;
    }

    public void setSpeed_avg(double speed_avg) {
        this.speed_avg = speed_avg;
    }

    public double getSpeed_max() {
        return speed_max;
    }

    public void setSpeed_max(double speed_max) {
        this.speed_max = speed_max;
    }

    public String getSpeed_detail() {
        return speed_detail;
    }

    public void setSpeed_detail(String speed_detail) {
        this.speed_detail = speed_detail;
    }

    public int getBreak_num() {
        return break_num;
    }

    public void setBreak_num(int break_num) {
        this.break_num = break_num;
    }

    public double getTotal_kcal() {
        return total_kcal;
    }

    public void setTotal_kcal(double total_kcal) {
        this.total_kcal = total_kcal;
    }

    public int getMax_combo() {
        return max_combo;
    }

    public void setMax_combo(int max_combo) {
        this.max_combo = max_combo;
    }

    /**
     * The path is the same for every session, so which session the results belong to is carried
     * only by log_id.
     */
    @Override
    public String getUrlPath() {
        return "v5/skip/end";
    }
}
