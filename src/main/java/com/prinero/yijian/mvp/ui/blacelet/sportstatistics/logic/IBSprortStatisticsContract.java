/*
 * Declares the MVP contract for sport statistics. The presenter issues a summary request and a
 * detail request. The view receives a detail bean, a list of per-period totals, or the raw summary
 * list.
 */
package com.prinero.yijian.mvp.ui.blacelet.sportstatistics.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.bean.home.SportsAllDataInfo;
import com.prinero.yijian.bean.my.statistics.SportsStatisticsBean;
import com.prinero.yijian.data.bracelet.resp.BSportStatisticsResp;

import java.util.List;

public interface IBSprortStatisticsContract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {

        void sportsStatisticsDone(SportsStatisticsBean sportsStatisticsBeanBean);

        void sportsAllStatisticsResult(List<SportsAllDataInfo> sportsAllDataInfoList);

        void getSprotStatisticsDataCallback(List<BSportStatisticsResp> listData);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {

        /**
         * date is the period type sent under "type", not a calendar date.
         */
        void getSprotStatisticsData(int date, int sportType);

        /**
         * type, date and sport_type go into the request body under those same keys.
         */
        void sportsStatistics(int type, String date, int sport_type);
    }

}
