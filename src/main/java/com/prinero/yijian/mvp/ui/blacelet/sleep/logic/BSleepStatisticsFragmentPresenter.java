/*
 * Fetches sleep statistics for a given type from the server and passes the resulting list to the
 * attached view, with a loading dialog shown while the request runs. The view can be detached
 * before the response arrives, so every callback checks getView() before touching it.
 */
package com.prinero.yijian.mvp.ui.blacelet.sleep.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.bracelet.resp.BSleepStatisticsBotResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class BSleepStatisticsFragmentPresenter extends AbsBasePresenter<ISleepStatisticsFragmentContract.IView> implements ISleepStatisticsFragmentContract.IPresenter {
    @Override
    public void getSleepStatistics(int type) {
        if (getView() != null)
            getView().showLoadingDialog();
        HashMap<String, Object> hashMap = new HashMap<>();
        // The type is sent as an Integer under the key "type"; its range is not checked here.
        hashMap.put("type", type);

        // Both onError and onSuccess hide the dialog shown above, so either outcome ends it. The
        // Disposable from onSubscribe is not kept, so nothing in this class can cancel the
        // request.
        HttpLoader.getInstance().post("bracelet/getSleepStatisticsList", hashMap, new HttpCallback<List<BSleepStatisticsBotResp>>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().showToast(e.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(List<BSleepStatisticsBotResp> data, int code, String message) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().getSleepStatisticsCallback(data);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }
}
