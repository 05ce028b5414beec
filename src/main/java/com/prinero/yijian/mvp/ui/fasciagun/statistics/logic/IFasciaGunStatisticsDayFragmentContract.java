/*
 * Defines how the massage-gun day statistics screen and its presenter talk to each other. The
 * presenter issues the totals request and the paged record request, and builds list rows from a
 * record response. The view receives the totals lists, a raw record page, or the error from a
 * failed record request.
 */
package com.prinero.yijian.mvp.ui.fasciagun.statistics.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.resp.fasciagun.FasciaGunStatisticsListResp;
import com.prinero.yijian.data.resp.fasciagun.FasciaGunStatisticsResp;
import com.prinero.yijian.data.resp.fasciagun.FasciaGunTotalStatisticsResp;

import java.util.List;

public interface IFasciaGunStatisticsDayFragmentContract {
    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {

        void onFasciaGunStatisticsCallback(List<FasciaGunTotalStatisticsResp> lists);
        void onFasciaGunStatisticsRecordListCallback(FasciaGunStatisticsResp resp);
        void onFasciaGunStatisticsFailCallback(Throwable e);
    }


    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void getFasciaGunData(int type);
        void getFasciaGunStatisticsRecordList(int type, String current_date, int page);
        List<FasciaGunStatisticsListResp.LogListBean> assembleData(FasciaGunStatisticsResp ropeSkippingListResp);

    }
}
