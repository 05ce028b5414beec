/*
 * Row of a sectioned list. The first constructor builds a header from a date title plus that day's
 * time and calorie text. The second wraps one DataBean record and leaves time and cal null.
 */
package com.prinero.yijian.bean.my.statistics;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 运动统计列表: 日期头或一条运动记录
 */
public class SportStaticsAllBean extends SectionEntity<SportsStatisticsBean.DataBean> {
    private String time;
    private String cal;

    public SportStaticsAllBean(boolean isHeader, String header, String time, String cal) {
        super(isHeader, header);
        this.time = time;
        this.cal = cal;
    }

    public SportStaticsAllBean(SportsStatisticsBean.DataBean bean) {
        super(bean);
    }

    public String getTime() {
        return time;
    }

    public String getCal() {
        return cal;
    }
}
