/*
 * One entry of band sport statistics, with every field a string: a display date beside the raw
 * date, plus total distance, calories and time.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

/**
 * 手环运动统计的一项
 */
public class BSportStatisticsResp extends BaseBean {
    private String show_date;
    private String date;
    /**
     * Every total is a string, so sums or comparisons across entries need parsing first.
     */
    private String total_kilometer;
    private String total_kcal;
    private String total_time;

    public String getShow_date() {
        return show_date;
    }

    public String getDate() {
        return date;
    }

    public String getTotal_kilometer() {
        return total_kilometer;
    }

    public String getTotal_kcal() {
        return total_kcal;
    }

    public String getTotal_time() {
        return total_time;
    }
}
