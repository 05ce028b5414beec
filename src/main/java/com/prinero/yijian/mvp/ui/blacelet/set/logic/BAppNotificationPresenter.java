/*
 * Sends the bracelet app-notification settings to the server and reads them back.
 * uploadAppNotification posts the request object as JSON, tells the view it finished, and then
 * calls getData. getData fetches the stored settings, caches them through BraceletSPUtils and
 * hands them to the view. The upload shows no loading dialog of its own; the dialog appears only
 * during the follow-up getData.
 */
package com.prinero.yijian.mvp.ui.blacelet.set.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.common.log.LogUtils;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.data.bracelet.req.BAppNotificationReq;
import com.prinero.yijian.data.bracelet.resp.BAppNotificationResp;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 消息推送
 *
 */

public class BAppNotificationPresenter extends AbsBasePresenter<IBAppNotificationContract.IView> implements IBAppNotificationContract.IPresenter {

    @Override
    public void uploadAppNotification(BAppNotificationReq bAppNotificationReq) {
        // 上报到服务器
        HttpLoader.getInstance().postJson(bAppNotificationReq, new HttpCallback<String>() {
            @Override
            public void onError(int errorCode, Throwable e) {
                // Upload errors go straight to ToastUtils, so they show even with no view
                // attached, and no reload follows.
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String data, int total, String links) {
                LogUtils.e("==========app通知 上报成功");
                if (getView() != null) {
                    getView().uploadAppNotificationCallback();
                }

                // The reload runs whether or not a view is attached; getData checks the view
                // itself before using it.
                getData();
            }
        });
    }

    @Override
    public void getData() {
        HashMap<String, Object> param = new HashMap<>();
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("bracelet/getAppNotice",
                param,
                new HttpCallback<BAppNotificationResp>() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        // The toast is shown before the view check, and the dialog is hidden only
                        // when a view is present.
                        ToastUtils.show(e.getMessage());
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BAppNotificationResp data, int total, String links) {
                        if (getView() != null) {
                            // The cache write sits inside the view check, so a response that
                            // arrives after the view is detached is neither shown nor saved.
                            BraceletSPUtils.saveBappNotification(data);
                            getView().hideLoadingDialog();
                            getView().getDataCallback(data);
                        }

                    }
                });
    }
}
