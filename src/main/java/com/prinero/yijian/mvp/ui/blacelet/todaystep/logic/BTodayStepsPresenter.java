/*
 * Fetches today's step data for the bracelet screen. It posts an empty parameter map to
 * "bracelet/todayStep" through the shared HttpLoader. On success it hands the parsed
 * BTodayStepResp to the attached view, and on failure it shows the error message as a toast.
 */
package com.prinero.yijian.mvp.ui.blacelet.todaystep.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.bracelet.resp.BTodayStepResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class BTodayStepsPresenter extends AbsBasePresenter<IBTodayStepsContract.IView> implements IBTodayStepsContract.IPresenter {


    @Override
    public void getTodayStepData() {
        HashMap<String, Object> params = new HashMap<>();
        HttpLoader.getInstance().post("bracelet/todayStep", params, new HttpCallback<BTodayStepResp>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onError(int code, Throwable e) {
                // The view may have detached before the response arrives, so each callback checks
                // getView() before using it.
                if (getView() != null) {
                    getView().showToast(e.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(BTodayStepResp data, int jsonCode, String msg) {
                if (getView() != null) {
                    getView().getTodayStepDataCallback(data);
                }
            }
        });
    }
}
