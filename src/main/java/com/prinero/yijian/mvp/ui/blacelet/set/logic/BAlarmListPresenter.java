/*
 * Drives the bracelet alarm list screen through three server calls: fetching the list, adding or
 * editing one alarm, and deleting one. Each call shows the view's loading dialog before posting
 * and hides it in the callback. Every callback checks getView() because the view may be detached
 * by the time the response arrives. A successful delete does not touch the view's data directly;
 * it calls getDataList() again so the screen is rebuilt from the server's list. A successful save
 * only notifies the view through setAlarmCallback and does not reload the list here.
 */
package com.prinero.yijian.mvp.ui.blacelet.set.logic;

import android.text.TextUtils;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.bracelet.resp.BAlarmBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class BAlarmListPresenter extends AbsBasePresenter<IBAlarmListContract.IView>
        implements IBAlarmListContract.IPresenter {

    @Override
    public void getDataList() {
        // The list request sends an empty parameter map, so it carries no fields of its own.
        HashMap<String, Object> param = new HashMap<>();
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("bracelet/clockInfoAndroid",
                param,
                new HttpCallback<List<BAlarmBean>>() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        // A null view or a null throwable returns at once, before either the toast
                        // or hideLoadingDialog runs.
                        if (getView() == null || e == null) {
                            return;
                        }
                        getView().showToast(e.getMessage(), true);
                        getView().hideLoadingDialog();
                    }

                    // The Disposable is not kept, so the request cannot be cancelled from this
                    // presenter.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<BAlarmBean> data, int total, String links) {
                        if (getView() != null) {
                            // The list is handed over exactly as received, including a null or
                            // empty list, and only then is the dialog hidden.
                            getView().getDataListCallback(data);
                            getView().hideLoadingDialog();
                        }

                    }
                });
    }

    @Override
    public void setAlarm(String id, int alarm_order, int week_peroid, int hour, int minute, int is_open, int shake_peroid) {
        HashMap<String, Object> param = new HashMap<>();
        // The id is sent only when non-empty, so the same endpoint serves both adding (no id) and
        // editing (with id).
        if (!TextUtils.isEmpty(id)) {
            param.put("id", id);
        }
        // The remaining fields are sent as given, with no range check on hour, minute or the flag
        // values here.
        param.put("alarm_order", alarm_order);
        param.put("week_peroid", week_peroid);
        param.put("hour", hour);
        param.put("minute", minute);
        param.put("is_open", is_open);
        param.put("shake_peroid", shake_peroid);
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("bracelet/AddClockAndroid",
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
                        if (getView() != null) {
                            // The response string is ignored; success is reported only through
                            // setAlarmCallback.
                            getView().setAlarmCallback();
                            getView().hideLoadingDialog();
                        }

                    }
                });
    }

    @Override
    public void delAlarm(String id) {
        HashMap<String, Object> param = new HashMap<>();
        // Unlike setAlarm, the id is put even when it is null or empty.
        param.put("id", id);
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("bracelet/deleteClock",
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
                        if (getView() != null) {
                            // The dialog is hidden before getDataList shows its own, and the
                            // refreshed list reaches the view through getDataListCallback.
                            getView().hideLoadingDialog();
                            getDataList();
                        }

                    }
                });
    }

}
