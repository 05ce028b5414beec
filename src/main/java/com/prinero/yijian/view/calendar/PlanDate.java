/*
 * Immutable value object pairing a date string with an integer day-state code; both are fixed in
 * the constructor and only read back through the getters.
 */
package com.prinero.yijian.view.calendar;

/**
 * 训练计划日历中的一天
 */
public class PlanDate {
    /**
     * 日期，yyyy-MM-dd
     */
    private final String date;
    /**
     * 1 计划外补位，2 已完成（非今天），3 已过期未完成，4 今天未完成，5 今天已完成，
     * 6 今天休息，7 休息日，8 未到的训练日
     */
    private final int type;

    public PlanDate(String date, int type) {
        this.date = date;
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }
}
