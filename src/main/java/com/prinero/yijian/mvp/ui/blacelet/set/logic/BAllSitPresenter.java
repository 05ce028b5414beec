/*
 * Loads and saves the bracelet sedentary-reminder settings for one screen. getData posts to the
 * server and hands the returned BAllSitBean to the view. setAllSit posts the new status, time
 * window and do-not-disturb flag. Both show the loading dialog before posting and hide it in the
 * callback, guarding each view call against a detached view. After a successful save the presenter
 * calls BUserInfoConfigHelper.getUserInfoConfig(null) instead of getData, so the view receives no
 * callback for the save.
 */
package com.prinero.yijian.mvp.ui.blacelet.set.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.bracelet.resp.BAllSitBean;
import com.prinero.yijian.mvp.ui.blacelet.common.BUserInfoConfigHelper;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 久坐
 */

public class BAllSitPresenter extends AbsBasePresenter<IBAllSitContract.IView>
        implements IBAllSitContract.IPresenter {

    @Override
    public void getData() {
        HashMap<String, Object> param = new HashMap<>();
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("bracelet/getSedentary",
                param,
                new HttpCallback<BAllSitBean>() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        // Returning early on a null view or null throwable also skips hiding the
                        // dialog.
                        if (getView() == null || e == null) {
                            return;
                        }
                        getView().showToast(e.getMessage(), true);
                        getView().hideLoadingDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BAllSitBean data, int total, String links) {
                        if (getView() != null) {
                            // The bean is passed on unchanged, including null, before the dialog
                            // is hidden.
                            getView().getDataCallback(data);
                            getView().hideLoadingDialog();
                        }

                    }
                });
    }

    @Override
    public void setAllSit(int status, String stime, String etime, int is_disturb) {
        HashMap<String, Object> param = new HashMap<>();
        // stime and etime are sent as the strings given, with no format check here; status and
        // is_disturb go as plain ints.
        param.put("status", status);
        param.put("stime", stime);
        param.put("etime", etime);
        param.put("is_disturb", is_disturb);
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("bracelet/sedentary",
                param,
                new HttpCallback<String>() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        if (getView() == null || e == null) {
                            return;
                        }
                        getView().showToast(e.getMessage(), true);
                        getView().hideLoadingDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(String data, int total, String links) {
                        // The response body is unused, and the config refresh below runs only if
                        // the view is still attached.
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                            // It is called with null, so nothing in this presenter waits on its
                            // result.
                            BUserInfoConfigHelper.getUserInfoConfig(null);
                        }

                    }
                });
    }

}
