/*
 * Keeps a boxed count next to two independent date strings. Nothing links the three values, and
 * any of them may be null until set.
 */
package com.prinero.yijian.data.resp.rope;

import com.lib.entity.BaseBean;

public class RopeTotalStatisticsResp extends BaseBean {

    private Integer num;
    private String show_date;
    private String search_date;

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

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
