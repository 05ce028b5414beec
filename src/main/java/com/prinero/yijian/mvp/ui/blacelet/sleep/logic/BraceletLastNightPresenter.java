/*
 * Posts a date to the server and hands the returned last-night sleep record to the view, or shows
 * the error message as a toast. Unlike the statistics presenter, it shows no loading dialog, so
 * the screen gets no busy indicator from this call.
 */
package com.prinero.yijian.mvp.ui.blacelet.sleep.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.bracelet.resp.BLastSleepResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class BraceletLastNightPresenter extends AbsBasePresenter<IBraceletLastNightContract.IView> implements IBraceletLastNightContract.IPresenter {
    @Override
    public void getLastSleepData(String date) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("date", date);
        // Each callback checks for a detached view first; the Disposable is dropped, so this class
        // cannot cancel the request.
        HttpLoader.getInstance().post("bracelet/getLastNightSleep", hashMap, new HttpCallback<BLastSleepResp>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().showToast(e.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(BLastSleepResp data, int code, String message) {
                if (getView() != null) {
                    getView().getLastSleepDataCallback(data);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }
}
