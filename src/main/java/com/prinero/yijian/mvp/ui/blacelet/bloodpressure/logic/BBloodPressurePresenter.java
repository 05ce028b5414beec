/*
 * Fetches the blood pressure readings for one date and hands them to the attached view.
 * getBloodPressureData shows a loading dialog and posts the date to the server. When the request
 * completes, the dialog is hidden, and the view either gets a toast with the error message or
 * receives the response through getBloodPressureDataCallback.
 */
package com.prinero.yijian.mvp.ui.blacelet.bloodpressure.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.bracelet.resp.BBloodPressureResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class BBloodPressurePresenter extends AbsBasePresenter<IBBloodPressureContract.IView> implements IBBloodPressureContract.IPresenter{

    @Override
    public void getBloodPressureData(String date) {

        // Each view call is guarded because the view may be detached before the request starts or
        // finishes; a detached view simply gets nothing.
        if(getView() != null){
            getView().showLoadingDialog();
        }

        HashMap<String, Object> inHashmap = new HashMap<>();
        inHashmap.put("date", date);
        HttpLoader.getInstance().post("bracelet/getBloodPressureToday", inHashmap, new HttpCallback<BBloodPressureResp>() {

            @Override
            public void onError(int errorCode, Throwable e) {
                if(getView() != null){
                    getView().showToast(e.getMessage(), true);
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(BBloodPressureResp data, int code, String msg) {
                if(getView() != null){
                    getView().hideLoadingDialog();
                    getView().getBloodPressureDataCallback(data);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });

    }
}
