/*
 * Holds overall jump-rope totals in boxed types. Any total that was never set reads as null, not
 * 0, so callers must null-check before unboxing.
 */
package com.prinero.yijian.data.resp.rope;

import com.lib.entity.BaseBean;

public class RopeStatisticsSummaryResp extends BaseBean {

    /**
     * Times is a String here but an int in RopeStatisticsRecordResp. Comparing or adding the two
     * needs a parse first.
     */
    private String total_times;
    private Integer total_num;
    private Integer total_duration;
    private Double total_kcal;

    public String getTotal_times() {
        return total_times;
    }

    public void setTotal_times(String total_times) {
        this.total_times = total_times;
    }

    public Integer getTotal_num() {
        return total_num;
    }

    public void setTotal_num(Integer total_num) {
        this.total_num = total_num;
    }

    public Integer getTotal_duration() {
        return total_duration;
    }

    public void setTotal_duration(Integer total_duration) {
        this.total_duration = total_duration;
    }

    public Double getTotal_kcal() {
        return total_kcal;
    }

    public void setTotal_kcal(Double total_kcal) {
        this.total_kcal = total_kcal;
    }
}
