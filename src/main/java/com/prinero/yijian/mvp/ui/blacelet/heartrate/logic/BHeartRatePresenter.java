/*
 * Fetches one day's heart-rate data for the bound view. getHeartRateData shows a loading dialog
 * and posts the date to bracelet/getHeartToday through HttpLoader. The callback then toasts the
 * error or passes the BHeartRateResp to getHeartRateDataCallback, and hides the dialog on both
 * paths.
 */
package com.prinero.yijian.mvp.ui.blacelet.heartrate.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.bracelet.resp.BHeartRateResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class BHeartRatePresenter extends AbsBasePresenter<IBHeartRateContract.IView> implements IBHeartRateContract.IPresenter {

    @Override
    public void getHeartRateData(String date) {
        // getView() can return null, and each UI call is guarded, so a request that ends after the
        // view is gone does no UI work.
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("date", date);
        HttpLoader.getInstance().post("bracelet/getHeartToday", params, new HttpCallback<BHeartRateResp>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onError(int code, Throwable throwable) {
                if (getView() != null) {
                    // The toast text is the throwable's message, and the error code is not used.
                    getView().showToast(throwable.getMessage(), true);
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(BHeartRateResp datas, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().getHeartRateDataCallback(datas);
                }
            }
        });
    }
}
