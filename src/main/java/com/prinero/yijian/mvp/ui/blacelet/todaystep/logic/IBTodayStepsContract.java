/*
 * Pairs the today-steps view and presenter: the presenter's getTodayStepData starts the request,
 * and the view receives the result through getTodayStepDataCallback.
 */
package com.prinero.yijian.mvp.ui.blacelet.todaystep.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.bracelet.resp.BTodayStepResp;

public interface IBTodayStepsContract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IBTodayStepsContract.IPresenter> {

        void getTodayStepDataCallback(BTodayStepResp bTodayStepResp);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IBTodayStepsContract.IView> {

        void getTodayStepData();
    }
}
