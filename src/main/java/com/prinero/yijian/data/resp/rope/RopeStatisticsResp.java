/*
 * Wraps a jump-rope statistics result. It pairs one overall summary with a list of per-day
 * records, and both are null until set.
 */
package com.prinero.yijian.data.resp.rope;

import com.lib.entity.BaseBean;

import java.util.List;

public class RopeStatisticsResp extends BaseBean {
    private RopeStatisticsSummaryResp total_data;

    /**
     * Each element carries its own day's totals and entries.
     */
    private List<RopeStatisticsRecordResp> list;

    public RopeStatisticsSummaryResp getTotal_data() {
        return total_data;
    }

    public void setTotal_data(RopeStatisticsSummaryResp total_data) {
        this.total_data = total_data;
    }

    public List<RopeStatisticsRecordResp> getList() {
        return list;
    }

    public void setList(List<RopeStatisticsRecordResp> list) {
        this.list = list;
    }
}
