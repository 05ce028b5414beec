/*
 * Issues three weight requests through apiUtil from BaseModel. Each request gets a fresh
 * ObserverOnNextListener wrapped in a ProgressSubscriber that uses the stored context. Successful
 * results pass straight to the caller's listener. The list request builds its subscriber with
 * false, while adding a record and updating the goal use true. On error, the list request logs and
 * toasts the message, the goal update only toasts it, and adding a record ignores it.
 * getResultOnNext is a single field that each call replaces, so it always holds the listener of
 * the most recent request.
 */
package com.prinero.yijian.mvp.ui.home.device.weight.logic;

import android.content.Context;

import com.prinero.yijian.api.ProgressSubscriber;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.api.inter.ObserverOnNextListener;
import com.prinero.yijian.base.BaseModel;
import com.prinero.yijian.bean.home.AddWeightRecordBean;
import com.prinero.yijian.bean.home.GetWeightListBean;
import com.prinero.yijian.util.LztLog;
import com.prinero.yijian.util.NToast;

public class WeightDriveModelImpl extends BaseModel implements WeightDriveContract.Model {
    private Context mContext;
    /**
     * Used as the log tag when a list request fails.
     */
    private String TAG = "WeightDriveModelImpl";

    public WeightDriveModelImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void getWeightList(long user_id, int page, final ModelOnLoadListener modelOnLoadListener) {
        getResultOnNext = new ObserverOnNextListener<GetWeightListBean>() {

            @Override
            public void onNext(GetWeightListBean bean) {
                modelOnLoadListener.onComplete(bean);
            }

            @Override
            public void onError(int code, String msg) {
                // The server message is logged under TAG and then shown as a short toast.
                LztLog.i(TAG, msg);
                NToast.shortToast (msg);
            }
        };

        // The subscriber goes first, followed by the user id and page number as the caller passed
        // them.
        apiUtil.getWeightList(new ProgressSubscriber(getResultOnNext, mContext, false), user_id, page);
    }
    @Override
    public void addWeightRecord(long user_id, float weight, final AddModelOnLoadListener modelOnLoadListener) {
        getResultOnNext = new ObserverOnNextListener<AddWeightRecordBean>() {

            @Override
            public void onNext(AddWeightRecordBean bean) {
                modelOnLoadListener.onComplete(bean);
            }

            @Override
            public void onError(int code, String msg) {
            }
        };

        // The new weight is sent as a float together with the user id.
        apiUtil.addWeightRecord(new ProgressSubscriber(getResultOnNext, mContext, true), user_id, weight);
    }

    @Override
    public void updateWeightGoal(long user_id, float weight, final WeightGoalOnLoadListener modelOnLoadListener) {
        getResultOnNext = new ObserverOnNextListener<HttpResult>() {

            @Override
            public void onNext(HttpResult result) {
                modelOnLoadListener.onComplete(result);
            }

            @Override
            public void onError(int code, String msg) {
                NToast.shortToast(msg);
            }
        };

        // Uses the same request shape as addWeightRecord, but the float is sent as the user's
        // weight goal.
        apiUtil.updateWeightGoal(new ProgressSubscriber(getResultOnNext, mContext, true), user_id, weight);
    }
}
