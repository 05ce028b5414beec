/*
 * Usage statistics for a period: one TotalDataBean of averages and totals, then one
 * FasciaGunStatisticsListResp per day, each holding that day's logs.
 */
package com.prinero.yijian.data.resp.fasciagun;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * 筋膜枪使用记录
 */
public class FasciaGunStatisticsResp extends BaseBean {
    private TotalDataBean total_data;
    private List<FasciaGunStatisticsListResp> list;

    public TotalDataBean getTotal_data() {
        return total_data;
    }

    public List<FasciaGunStatisticsListResp> getList() {
        return list;
    }

    /**
     * Plain nested class, not a BaseBean. The durations are strings while the count is an int, so
     * averages need parsing before any arithmetic.
     */
    public static class TotalDataBean {
        private String avg_duration; // 秒
        private String total_duration; // 秒
        private int total_times;

        public String getAvg_duration() {
            return avg_duration;
        }

        public String getTotal_duration() {
            return total_duration;
        }

        public int getTotal_times() {
            return total_times;
        }
    }
}
