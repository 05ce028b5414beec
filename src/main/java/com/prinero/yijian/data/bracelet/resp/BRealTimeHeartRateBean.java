/*
 * A point on the live heart-rate chart, built in one constructor call. time in seconds is stored
 * but has no getter, so readers see only rate and the label that is already formatted.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

/**
 * 实时心率的一个点
 */
public class BRealTimeHeartRateBean extends BaseBean {
    private long time; // 秒
    private int rate;
    private String xValue; // HH:mm

    public BRealTimeHeartRateBean(long time, int rate, String xValue) {
        this.time = time;
        this.rate = rate;
        this.xValue = xValue;
    }

    public int getRate() {
        return rate;
    }

    /**
     * The getter keeps the lowercase x of the field name, so callers must use getxValue.
     */
    public String getxValue() {
        return xValue;
    }
}
