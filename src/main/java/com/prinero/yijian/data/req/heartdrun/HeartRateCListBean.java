/*
 * One heart-rate run record. date is the only writable field, so a list can clear it on rows that
 * share a day and leave a date only on the first of them. Distance and calories stay strings while
 * total_time is an int.
 */
package com.prinero.yijian.data.req.heartdrun;

import com.lib.entity.BaseBean;

/**
 * 心率跑记录
 */
public class HeartRateCListBean extends BaseBean {
    private String id;
    private String date; // 为空时不显示日期
    private String total_kilometer;
    private int total_time; // 秒
    private String total_kcal;

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotal_kilometer() {
        return total_kilometer;
    }

    public int getTotal_time() {
        return total_time;
    }

    public String getTotal_kcal() {
        return total_kcal;
    }
}
