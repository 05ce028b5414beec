/*
 * Paged request for jump-rope records of one date and period, set in the constructor. It matches
 * FasciaGunStatisticsRecordReq in every field and differs only in its path.
 */
package com.prinero.yijian.data.req.rope;

import com.lib.http.bean.BaseReq;

/**
 * 跳绳某天的记录 (分页)
 */
public class RopeStatisticsRecordReq extends BaseReq {
    private int page;
    private int page_size;
    private int type; // 统计周期
    private String date;

    public RopeStatisticsRecordReq(int page, int page_size, int type, String date) {
        this.page = page;
        this.page_size = page_size;
        this.type = type;
        this.date = date;
    }

    @Override
    public String getUrlPath() {
        return "v5/skip/log-list";
    }
}
