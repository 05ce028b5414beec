/*
 * Callbacks a statistics view implements for TotalActionDayPresenter: one for a page of
 * date-grouped records and one for the summary list. Each is called only while the presenter still
 * holds the view.
 */
package com.prinero.yijian.mvp.ui.my.totalsport.logic;

import com.prinero.yijian.bean.home.SportsAllDataInfo;
import com.prinero.yijian.bean.my.statistics.SportsStatisticsBean;

import java.util.List;

/**
 * 运动统计：汇总数据和按日期分组的记录列表
 */
public interface TotalActionDayContract {

    interface View {
        /**
         * 一页记录，按日期分组
         */
        void sportsStatisticsDone(SportsStatisticsBean result);

        /**
         * 汇总，取第一条
         */
        void sportsAllStatisticsResult(List<SportsAllDataInfo> result);
    }
}
