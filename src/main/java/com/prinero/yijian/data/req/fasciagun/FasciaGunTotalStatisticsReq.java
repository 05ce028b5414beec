/*
 * Request for usage totals over one period. It carries only the period type, set in the
 * constructor.
 */
package com.prinero.yijian.data.req.fasciagun;

import com.lib.http.bean.BaseReq;

/**
 * 筋膜枪使用统计
 */
public class FasciaGunTotalStatisticsReq extends BaseReq {
    private int type; // 统计周期

    public FasciaGunTotalStatisticsReq(int type) {
        this.type = type;
    }

    @Override
    public String getUrlPath() {
        return "v5/jmq/statistics";
    }
}
