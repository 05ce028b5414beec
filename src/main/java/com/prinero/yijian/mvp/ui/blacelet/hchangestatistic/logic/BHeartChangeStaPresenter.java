/*
 * Fetches one day's heart-rate chart data for a view. getHeartRateData shows a loading dialog and
 * posts the date to the server. The callback then either toasts the error or passes the first
 * record of the returned list to getHeartRateDataCallback. Each view call is guarded by getView()
 * != null, so a response that arrives after the view has detached is dropped.
 */
package com.prinero.yijian.mvp.ui.blacelet.hchangestatistic.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.req.heartdrun.HeartRateChartsBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BHeartChangeStaPresenter extends AbsBasePresenter<IBHeartChangeStaContract.IView>
        implements IBHeartChangeStaContract.IPresenter {
    @Override
    public void getHeartRateData(String trainDate) {
        if (getView() != null) getView().showLoadingDialog();
        Map<String,Object> params = new HashMap<>();
        // The server receives the date text under the "id" key.
        params.put("id",trainDate);
        HttpLoader.getInstance().post("bracelet/heartRunInfo", params, new HttpCallback<List<HeartRateChartsBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().showToast(e.getMessage(), true);
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(List<HeartRateChartsBean> data, int errcode, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // An empty list only hides the dialog and gives the view no callback, so the
                    // view keeps what it showed before; elements after index 0 are ignored.
                    if (!data.isEmpty()) {
                        HeartRateChartsBean srresp = data.get(0);
                        getView().getHeartRateDataCallback(srresp);
                    }
                }
            }
        });
    }
}
