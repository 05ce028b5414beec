/*
 * Request for jump-rope totals over one period type, sent to a fixed path.
 */
package com.prinero.yijian.data.req.rope;

import com.lib.http.bean.BaseReq;

/**
 * 跳绳统计
 */
public class RopeTotalStatisticsReq extends BaseReq {
    private int type; // 统计周期

    public RopeTotalStatisticsReq(int type) {
        this.type = type;
    }

    @Override
    public String getUrlPath() {
        return "v5/skip/statistics";
    }
}
