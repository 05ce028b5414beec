/*
 * Fetches live course pages, the date strip and booking toggles through `HttpLoader` posts and
 * hands the results to the view. `loadData` sends the day stored by `setDay` with a fixed page
 * size and the base class's `page`, then reports the outcome through `loadListsuccess` or
 * `loadListError`. `getTopDate` shows a loading dialog and hides it on either outcome.
 * `liveAppointment` posts only the live id and passes `isCancel` back with the response. Only the
 * list request's subscription is registered with `addDisposable`.
 */
package com.prinero.yijian.mvp.ui.live.fragment.logic;

import android.text.TextUtils;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.bean.common.ApiListResp;
import com.prinero.yijian.data.resp.ylive.LiveAppointmentResp;
import com.prinero.yijian.data.resp.ylive.LiveTabItemResp;
import com.prinero.yijian.data.resp.ylive.LiveTabTopDateResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class LiveCourseFragmentPresenter extends AbsListPresenter<ILiveCourseFragmentContract.IView> implements ILiveCourseFragmentContract.IPresenter {

    /**
     * A null or empty day means the list request carries no day filter.
     */
    private String day;


    @Override
    public void setDay(String day) {
        this.day = day;
    }

    @Override
    public void loadData(final boolean isLoadMore) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(day)) {
            params.put("day", day);
        }
        // The page size is sent as the string "20", while `page` comes from `AbsListPresenter`.
        params.put("page_size", "20");
        params.put("page", page);
        HttpLoader.getInstance().post("v5/live/list", params, new HttpCallback<ApiListResp<LiveTabItemResp>>() {
            @Override
            public void onError(int code, Throwable exception) {
                // Code 203 only hides the loading dialog and skips `loadListError`, so the list
                // gets no error state for that code.
                if (code == 203) {
                    getView().hideLoadingDialog();
                } else {
                    loadListError(isLoadMore, exception);
                }
            }

            @Override
            public void onSuccess(ApiListResp<LiveTabItemResp> result, int code, String msg) {
                // The parsed list goes to the base presenter together with `isLoadMore`.
                loadListsuccess(isLoadMore, result.getLists());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription ties the list request to the presenter's
                // disposables.
                addDisposable(d);
            }
        });
    }

    @Override
    public void getTopDate() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Each view access is null-checked because the view may already be detached when the
        // request starts or its callback arrives.
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("v5/live/date", params, new HttpCallback<ApiListResp<LiveTabTopDateResp>>() {
            @Override
            public void onError(int code, Throwable exception) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                // A toast appears only when the exception carries a non-empty message; otherwise
                // the failure is silent apart from hiding the dialog.
                if ((getView() != null) && (exception != null) && (!TextUtils.isEmpty(exception.getMessage())))
                    getView().showToast(exception.getMessage(), true);

            }

            @Override
            public void onSuccess(ApiListResp<LiveTabTopDateResp> result, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().getTopDateCallback(result.getLists());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });

    }

    @Override
    public void liveAppointment(String liveId, final boolean isCancel) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // `isCancel` is not part of the request; the same endpoint is posted with just `live_id`
        // for both actions.
        params.put("live_id", liveId);
        HttpLoader.getInstance().post("v5/live/mark", params, new HttpCallback<LiveAppointmentResp>() {
            @Override
            public void onError(int code, Throwable exception) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                if ((getView() != null) && (exception != null) && (!TextUtils.isEmpty(exception.getMessage())))
                    getView().showToast(exception.getMessage(), true);

            }

            @Override
            public void onSuccess(LiveAppointmentResp result, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // The view receives the response together with the `isCancel` flag captured
                    // from the call.
                    getView().liveAppointmentCallback(isCancel, result);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }
}
