/*
 * Response bean with two date strings, show_date and search_date, and a times count.
 */
package com.prinero.yijian.data.resp.fasciagun;

import com.lib.entity.BaseBean;

public class FasciaGunTotalStatisticsResp extends BaseBean {

    private String show_date;
    private String search_date;
    /**
     * This is a boxed Integer, so it is null when never set; unboxing getTimes() into an int then
     * throws NullPointerException.
     */
    private Integer times;

    public String getShow_date() {
        return show_date;
    }

    public void setShow_date(String show_date) {
        this.show_date = show_date;
    }

    public String getSearch_date() {
        return search_date;
    }

    public void setSearch_date(String search_date) {
        this.search_date = search_date;
    }

    public Integer getTimes() {

        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }
}
