/*
 * BaseBean subclass carrying three string values named x, average and change. There are only plain
 * getters and setters, so numbers arrive as text and callers must convert them.
 */
package com.prinero.yijian.data.bean.fat;

import com.lib.entity.BaseBean;

public class TrendAnalysisBean extends BaseBean {
    private String x;
    private String average;
    private String change;

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }
}
