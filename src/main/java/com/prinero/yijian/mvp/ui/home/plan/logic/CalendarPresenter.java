/*
 * Sends the two plan requests keyed by plan_id and routes each response to the attached view.
 * Loading either fills the schedule or reports an error message. Ending a plan reports success
 * with the server message, or failure with the exception message. Every callback checks the weak
 * view reference first, so a result that arrives after the screen is gone is dropped.
 */
package com.prinero.yijian.mvp.ui.home.plan.logic;

import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.home.UserPlanBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 训练计划日历：v5/plan/info 取计划的日程，v5/plan/abort 终止计划
 */
public class CalendarPresenter<T extends CalendarContract.View> extends BasePresenter<T> {

    public CalendarPresenter(T view) {
        // The view is attached at construction, so callers need no separate attach step.
        attachView(view);
    }

    public void getUserPlan(int planId) {
        Map<String, Object> params = new HashMap<>();
        params.put("plan_id", planId);
        HttpLoader.getInstance().get("v5/plan/info", params, new HttpCallback<UserPlanBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(UserPlanBean data, int code, String msg) {
                if (mViewRef.get() != null) {
                    mViewRef.get().getUserPlanDone(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (mViewRef.get() != null) {
                    mViewRef.get().getUserPlanError(e.getMessage());
                }
            }
        });
    }

    public void abortPlan(int planId) {
        Map<String, Object> params = new HashMap<>();
        params.put("plan_id", planId);
        HttpLoader.getInstance().post("v5/plan/abort", params, new HttpCallback<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Object data, int code, String msg) {
                if (mViewRef.get() != null) {
                    mViewRef.get().abortPlanResult(true, msg);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // Failure reuses the same callback with false, so the view tells the two outcomes
                // apart only by the flag.
                if (mViewRef.get() != null) {
                    mViewRef.get().abortPlanResult(false, e.getMessage());
                }
            }
        });
    }
}
