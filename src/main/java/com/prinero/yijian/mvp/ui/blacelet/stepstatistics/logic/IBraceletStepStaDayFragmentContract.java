/*
 * Pairs a presenter that loads a step-statistics list for a given type with the view that receives
 * it: the presenter's getStepStatisticsBot answers through the view's
 * getStepStatisticsBotCallback. The view also accepts a list of SportsAllDataInfo through
 * sportsAllStatisticsResult.
 */
package com.prinero.yijian.mvp.ui.blacelet.stepstatistics.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.bean.home.SportsAllDataInfo;
import com.prinero.yijian.data.bracelet.resp.BStepStatisticsBotResp;

import java.util.List;

public interface IBraceletStepStaDayFragmentContract {
    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {

        void getStepStatisticsBot(int type);

    }

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {

        void sportsAllStatisticsResult(List<SportsAllDataInfo> dataList);

        void getStepStatisticsBotCallback(List<BStepStatisticsBotResp> result);

    }
}
