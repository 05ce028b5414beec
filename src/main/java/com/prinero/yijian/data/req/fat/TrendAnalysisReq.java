/*
 * Request for trend analysis over a time period for one kind id.
 */
package com.prinero.yijian.data.req.fat;

import com.lib.http.bean.BaseReq;

public class TrendAnalysisReq extends BaseReq {

    /**
     * These values are meant for time_type. The constructor does not check that the value given is
     * one of them.
     */
    public static final int DAY = 1;
    public static final int WEEK = 2;
    public static final int MONTH = 3;

    private int time_type;
    private int kind_id;

    public TrendAnalysisReq(int time_type, int kind_id) {
        this.time_type = time_type;
        this.kind_id = kind_id;
    }

    @Override
    public String getUrlPath() {
        return "trendAnalysis";
    }
}
