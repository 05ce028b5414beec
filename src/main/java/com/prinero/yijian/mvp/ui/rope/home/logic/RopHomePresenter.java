/*
 * Requests the rope home summary with no parameters and passes it to the attached view; failures
 * become a toast. The subscription is registered with the presenter, so the presenter can dispose
 * it along with its other subscriptions.
 */
package com.prinero.yijian.mvp.ui.rope.home.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.resp.rope.RopeHomeInfoResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class RopHomePresenter extends AbsBasePresenter<IRopeHomeContract.IView> implements IRopeHomeContract.IPresenter {

    @Override
    public void getHomeInfo() {
        // An empty map is passed, so no query parameters are sent.
        HttpLoader.getInstance().get("v5/skip/index-info", new HashMap<>(), new HttpCallback<RopeHomeInfoResp>() {
            @Override
            public void onSuccess(RopeHomeInfoResp data, int code, String msg) {
                // The response is forwarded as is, including when it is null.
                if (getView() != null) {
                    getView().homeInfoCallback(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // Also guards a null exception before its message is read.
                if (getView() != null && e != null) {
                    getView().showToast(e.getMessage(), true);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
