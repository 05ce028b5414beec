/*
 * One day of fascia gun usage: the day's totals plus its log entries. Each LogListBean is a
 * MultiItemEntity, so a sectioned adapter can draw head rows as date titles and the other rows as
 * records. The setters let callers build those title rows by hand and insert them into a flat
 * list.
 */
package com.prinero.yijian.data.resp.fasciagun;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lib.entity.BaseBean;

import java.util.List;

/**
 * 筋膜枪一天的使用记录
 */
public class FasciaGunStatisticsListResp extends BaseBean {
    private String day;
    private String total_duration; // 秒
    private int total_times;
    private List<LogListBean> log_list;

    public String getDay() {
        return day;
    }

    public String getTotal_duration() {
        return total_duration;
    }

    public int getTotal_times() {
        return total_times;
    }

    public List<LogListBean> getLog_list() {
        return log_list;
    }

    /**
     * Plain nested class, not a BaseBean. Only type lacks a setter, so a title row built by hand
     * keeps the default type 0.
     */
    public static class LogListBean implements MultiItemEntity {
        private boolean head; // 日期标题
        private String day;
        private String duration; // 秒
        private String time;
        private int type; // 使用模式

        public void setHead(boolean head) {
            this.head = head;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getType() {
            return type;
        }

        @Override
        public int getItemType() {
            // Head rows give item type 0 and record rows give 1; the adapter must register views
            // for exactly these two values.
            return head ? 0 : 1;
        }
    }
}
