/*
 * Posts a splash ad request through the shared HttpLoader and passes the outcome to the view: the
 * returned ad on success, null on error. Each callback first checks that a view is still attached,
 * so a reply that arrives after the view has gone is dropped.
 */
package com.prinero.yijian.mvp.ui.main.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.bean.ad.AdBean;
import com.prinero.yijian.data.req.ad.LoadSplashAdReq;

import io.reactivex.disposables.Disposable;

public class SplashPresenter extends AbsBasePresenter<ISplashContract.IView> implements ISplashContract.IPresenter {

    @Override
    public void loadSplashAd() {
        HttpLoader.getInstance().post(new LoadSplashAdReq(), new HttpCallback<AdBean>() {
            @Override
            public void onError(int code, Throwable throwable) {
                if (getView() != null) {
                    getView().loadSplashAdCallback(null);
                }
            }

            @Override
            public void onSuccess(AdBean oBj, int code, String message) {
                if (getView() != null) {
                    getView().loadSplashAdCallback(oBj);
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the request's subscription to the base presenter's disposable tracking.
                addDisposable(d);
            }
        });
    }
}
