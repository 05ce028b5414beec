/*
 * Holds one day's jump-rope totals together with that day's per-entry list. These are the elements
 * of RopeStatisticsResp's list. All totals are primitive ints, so missing values read as 0 rather
 * than null.
 */
package com.prinero.yijian.data.resp.rope;

import com.lib.entity.BaseBean;

import java.util.List;

public class RopeStatisticsRecordResp extends BaseBean {

    private String day;
    private int total_times;
    private int total_num;
    private int total_duration;
    /**
     * Calories are an int here, while RopeStatisticsSummaryResp keeps its total as a Double.
     * Summing these per-day values drops any fractional part.
     */
    private int total_kcal;
    /**
     * The list is null until it is set. The getter returns the stored reference itself, so changes
     * made through it alter this object's list.
     */
    private List<RopeStatisticsLogListResp> log_list;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getTotal_times() {
        return total_times;
    }

    public void setTotal_times(int total_times) {
        this.total_times = total_times;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public int getTotal_duration() {
        return total_duration;
    }

    public void setTotal_duration(int total_duration) {
        this.total_duration = total_duration;
    }

    public int getTotal_kcal() {
        return total_kcal;
    }

    public void setTotal_kcal(int total_kcal) {
        this.total_kcal = total_kcal;
    }

    public List<RopeStatisticsLogListResp> getLog_list() {
        return log_list;
    }

    public void setLog_list(List<RopeStatisticsLogListResp> log_list) {
        this.log_list = log_list;
    }
}
