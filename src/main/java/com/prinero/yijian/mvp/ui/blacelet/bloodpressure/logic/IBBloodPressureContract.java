/*
 * Pairs the blood pressure presenter and view: the presenter takes a date string to load, and the
 * view receives the resulting response through its callback.
 */
package com.prinero.yijian.mvp.ui.blacelet.bloodpressure.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.bracelet.resp.BBloodPressureResp;

public interface IBBloodPressureContract{


    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IBBloodPressureContract.IView>{

        void getBloodPressureData(String date);

    }


    interface IView extends IBaseMvpContract.IBaseMvpView<IBBloodPressureContract.IPresenter>{


        void getBloodPressureDataCallback(BBloodPressureResp data);


    }


}
