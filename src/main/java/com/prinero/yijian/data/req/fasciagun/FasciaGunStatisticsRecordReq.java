/*
 * Paged request for usage records, filled once in the constructor and sent to the fixed path from
 * getUrlPath. page and page_size go out as given, with no range check.
 */
package com.prinero.yijian.data.req.fasciagun;

import com.lib.http.bean.BaseReq;

/**
 * 筋膜枪某天的使用记录 (分页)
 */
public class FasciaGunStatisticsRecordReq extends BaseReq {
    private int page;
    private int page_size;
    private int type; // 统计周期
    private String date;

    public FasciaGunStatisticsRecordReq(int page, int page_size, int type, String date) {
        this.page = page;
        this.page_size = page_size;
        this.type = type;
        this.date = date;
    }

    @Override
    public String getUrlPath() {
        return "v5/jmq/log-list";
    }
}
