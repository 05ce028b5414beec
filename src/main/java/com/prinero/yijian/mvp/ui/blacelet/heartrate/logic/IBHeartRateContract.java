/*
 * Pairs the heart-rate view and presenter: the presenter's getHeartRateData(date) request ends in
 * the view's getHeartRateDataCallback with the server response.
 */
package com.prinero.yijian.mvp.ui.blacelet.heartrate.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.bracelet.resp.BHeartRateResp;

public interface IBHeartRateContract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {

        void getHeartRateDataCallback(BHeartRateResp data);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {

        void getHeartRateData(String date);
    }
}
