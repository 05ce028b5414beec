/*
 * Runs the network requests for the orange home fragment and hands results to the attached view.
 * Each method builds a small parameter map, sends it through the shared HttpLoader and checks
 * getView() for null in every callback, so a response that arrives after the view detaches is
 * dropped. Only getTopData ever shows the loading dialog, and only when not refreshing. The other
 * requests hide the dialog on completion without showing it first. Errors with a non-empty message
 * become a toast.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.logic;

import android.text.TextUtils;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.data.req.home.sign.LoadSignListReq;
import com.prinero.yijian.data.resp.home.sign.LoadSignListResp;
import com.prinero.yijian.data.resp.yhome.HomeFragmentTopResp;
import com.prinero.yijian.data.resp.ylive.LiveAppointmentResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class HomeFOrangePresenter extends AbsBasePresenter<IHomeFOrangeContract.IView> implements IHomeFOrangeContract.IPresenter {

    @Override
    public void getTopData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        // A refresh skips the blocking dialog; a first load shows it until either callback hides
        // it.
        if (getView() != null && !isRefresh) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().get("v5/index/data", params, new HttpCallback<HomeFragmentTopResp>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // Failure still reaches the view, with null data and the same isRefresh flag,
                    // so the view can end its loading state.
                    getView().getTopDataCallback(null, isRefresh);
                }
                if (getView() != null && e != null && !TextUtils.isEmpty(e.getMessage())) {
                    getView().showToast(e.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(HomeFragmentTopResp data, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().getTopDataCallback(data, isRefresh);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void liveAppointment(String liveId, final boolean isMark) {
        Map<String, Object> params = new HashMap<>();
        params.put("live_id", liveId);
        HttpLoader.getInstance().post("v5/live/mark", params, new HttpCallback<LiveAppointmentResp>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                if (getView() != null && e != null && !TextUtils.isEmpty(e.getMessage())) {
                    getView().showToast(e.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(LiveAppointmentResp data, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().liveAppointmentCallback(isMark, data);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void reportQuestion(String id) {
        Map<String, Object> params = new HashMap<>();
        // An empty or null id is left out of the request entirely instead of being sent blank.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        HttpLoader.getInstance().post("v5/questionnaire/record", params, new HttpCallback<String>() {

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                if (getView() != null && e != null && !TextUtils.isEmpty(e.getMessage())) {
                    getView().showToast(e.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(String data, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void loadSignList() {
        LoadSignListReq loadReq = new LoadSignListReq();
        HttpLoader.getInstance().get(loadReq, new HttpCallback<LoadSignListResp>() {

            @Override
            public void onSuccess(LoadSignListResp data, int code, String msg) {
                if (getView() != null) {
                    getView().loadSignListCallback(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // Unlike the other methods, errors here are toasted through ToastUtils whether or
                // not a view is attached.
                ToastUtils.show(e);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
