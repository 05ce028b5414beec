/*
 * Holds one alarm: its order, week period, hour, minute, open flag and shake period as ints, plus
 * an id and a week period text as strings.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

public class BAlarmBean extends BaseBean {
    private String id;
    /**
     * week_peroid_text is public and can be read or written without its accessors; nothing here
     * derives it from week_peroid.
     */
    public String week_peroid_text;
    private int alarm_order;    //闹钟顺序
    private int week_peroid;    //闹钟时段
    private int hour;           //闹钟时间 时
    private int minute;         //闹钟时间 分
    private int is_open;        //是否开启闹钟
    private int shake_peroid;   //响动时间


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWeek_peroid_text() {
        return week_peroid_text;
    }

    public void setWeek_peroid_text(String week_peroid_text) {
        this.week_peroid_text = week_peroid_text;
    }

    public int getAlarm_order() {
        return alarm_order;
    }

    public void setAlarm_order(int alarm_order) {
        this.alarm_order = alarm_order;
    }

    public int getWeek_peroid() {
        return week_peroid;
    }

    public void setWeek_peroid(int week_peroid) {
        this.week_peroid = week_peroid;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    /**
     * Maps the stored int to a boolean: 1 gives true, while 0, 2 or any other value gives false.
     */
    public boolean getIs_open() {
        return is_open == 1;
    }


    /**
     * Returns the raw int, so a caller needing the exact stored value, not just the test against
     * 1, reads it here.
     */
    public int getIs_openNum() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public int getShake_peroid() {
        return shake_peroid;
    }

    public void setShake_peroid(int shake_peroid) {
        this.shake_peroid = shake_peroid;
    }
}
