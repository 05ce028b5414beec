/*
 * One type serves as both a date header and a measurement record. The one-string constructor makes
 * a header with title true and time set. The five-argument constructor makes a record with title
 * false and no time. Neither constructor sets data, the nested list of records under a header.
 * Weight and fat are strings.
 */
package com.prinero.yijian.data.bean.fat;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * 体脂秤测量记录; 带 time 的是日期标题, 其 data 为当天的记录
 */
public class FatScaleMeasureBean extends BaseBean {
    private String time;
    private List<FatScaleMeasureBean> data;
    private int record_id;
    private String record_time;
    private String weight;
    private String fat;
    private String create_date;
    private boolean title;

    public FatScaleMeasureBean(String time) {
        this.time = time;
        this.title = true;
    }

    public FatScaleMeasureBean(int record_id, String record_time, String weight, String fat, String create_date) {
        this.record_id = record_id;
        this.record_time = record_time;
        this.weight = weight;
        this.fat = fat;
        this.create_date = create_date;
    }

    public String getTime() {
        return time;
    }

    public List<FatScaleMeasureBean> getData() {
        return data;
    }

    public int getRecord_id() {
        return record_id;
    }

    public String getRecord_time() {
        return record_time;
    }

    public String getWeight() {
        return weight;
    }

    public String getFat() {
        return fat;
    }

    public String getCreate_date() {
        return create_date;
    }

    /**
     * Tells the two row kinds apart. True only for instances built by the header constructor or
     * set that way by parsing.
     */
    public boolean isTitle() {
        return title;
    }
}
