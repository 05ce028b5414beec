/*
 * Pairs a presenter that loads sleep statistics by an int type with a view that receives them as a
 * list through getSleepStatisticsCallback.
 */
package com.prinero.yijian.mvp.ui.blacelet.sleep.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.bean.home.SportsAllDataInfo;
import com.prinero.yijian.data.bracelet.resp.BSleepStatisticsBotResp;

import java.util.List;

public interface ISleepStatisticsFragmentContract {
    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void getSleepStatisticsCallback(List<BSleepStatisticsBotResp> data);

        /**
         * Implementers must also provide this result for sport data, which getSleepStatistics does
         * not deliver.
         */
        void sportsAllStatisticsResult(List<SportsAllDataInfo> dataInfoList);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void getSleepStatistics(int type);
    }
}
