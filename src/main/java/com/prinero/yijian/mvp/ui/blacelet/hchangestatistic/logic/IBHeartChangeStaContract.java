/*
 * Pairs the heart-rate statistics view and presenter: a getHeartRateData request ends in the
 * view's getHeartRateDataCallback with a single HeartRateChartsBean.
 */
package com.prinero.yijian.mvp.ui.blacelet.hchangestatistic.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.req.heartdrun.HeartRateChartsBean;

public interface IBHeartChangeStaContract {
    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter>{
        void getHeartRateDataCallback(HeartRateChartsBean srresp);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView>{
        void getHeartRateData(String trainDate);
    }

}
