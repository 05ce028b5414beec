/*
 * Posts the given type as the only parameter to the "bracelet/getStepStatisticsList" endpoint and
 * passes the parsed list to the attached view. A failure is shown to the user as a toast carrying
 * the throwable's message. Both callbacks check getView() first, so a response that arrives after
 * the view has detached is dropped.
 */
package com.prinero.yijian.mvp.ui.blacelet.stepstatistics.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.bracelet.resp.BStepStatisticsBotResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class BStepStaDayFragmentPresenter extends AbsBasePresenter<IBraceletStepStaDayFragmentContract.IView> implements IBraceletStepStaDayFragmentContract.IPresenter {
    @Override
    public void getStepStatisticsBot(int type) {
        HashMap<String, Object> params = new HashMap<>();
        // The code gives no meaning to particular values of type; the int goes into the map boxed,
        // exactly as passed.
        params.put("type", type);
        HttpLoader.getInstance().post("bracelet/getStepStatisticsList", params, new HttpCallback<List<BStepStatisticsBotResp>> () {

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(List<BStepStatisticsBotResp> result, int code, String msg) {
                if (getView() != null) {
                    getView().getStepStatisticsBotCallback(result);
                }
            }

            @Override
            public void onError(int code, Throwable t) {
                if (getView() != null) {
                    // The true flag goes to showToast unchanged, and the message is whatever the
                    // throwable carries, which may be null.
                    getView().showToast(t.getMessage(),true);
                }
            }
        });

    }
}
