/*
 * Issues the run home screen's three network requests and relays each reply to the listener the
 * caller passed in. totalKm and ownMessage go through the inherited apiUtil, each wrapping a new
 * ObserverOnNextListener in a ProgressSubscriber built with the stored context. getPlan calls the
 * HttpLoader singleton directly with a query map. The two apiUtil calls both overwrite the
 * inherited getResultOnNext field, so it holds only the listener of whichever of them ran last.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.logic;

import android.content.Context;
import android.util.Log;

import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.api.ProgressSubscriber;
import com.prinero.yijian.api.inter.ObserverOnNextListener;
import com.prinero.yijian.base.BaseModel;
import com.prinero.yijian.bean.home.UserPlanBean;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.util.NToast;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RunHomeModelImpl extends BaseModel implements RunHomeContract.Model {

    /**
     * Passed to every ProgressSubscriber this model builds and held for the model's lifetime.
     */
    private Context mContext;


    public RunHomeModelImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void totalKm(long userId, int deviceType, final ModelOnLoadListener loadListener) {
        getResultOnNext = new ObserverOnNextListener<Map<String, Float>>() {
            @Override
            public void onNext(Map<String, Float> stringFloatMap) {
                loadListener.onComplete(stringFloatMap);
            }

            @Override
            public void onError(int code, String msg) {
                // A totalKm failure only shows a toast; ModelOnLoadListener has no error method,
                // so the caller receives nothing back when the request fails.
                NToast.shortToast(msg);
            }
        };
        apiUtil.totalKm(new ProgressSubscriber<>(getResultOnNext, mContext, false), userId, deviceType);
    }

    @Override
    public void ownMessage(long userId, final MessageModelOnLoadListener modelOnLoadListener) {
        getResultOnNext = new ObserverOnNextListener<OwnMessageBean>() {
            @Override
            public void onNext(OwnMessageBean message) {
                modelOnLoadListener.onComplete(message);
            }

            @Override
            public void onError(int code, String msg) {
                // Unlike totalKm, failures here reach the caller's listener with the code and
                // message unchanged.
                modelOnLoadListener.onError(code, msg);
            }
        };
        apiUtil.ownMessage(new ProgressSubscriber<>(getResultOnNext, mContext, false), userId);
    }

    @Override
    public void getPlan(long userId, String planType, final ModelPlanListener modelPlaneListener) {
        Log.e("tag", "rrrrrrrrrr 4     ");
        HashMap<String, Object> map = new HashMap<>();
        // The query carries user_id and a fixed device_type of treadmill; the planType argument is
        // not put in the map.
        map.put("user_id", userId);
        map.put("device_type", "treadmill");
        HttpLoader.getInstance().get("v5/plan/user-plan", map, new HttpCallback<UserPlanBean.TrainInfoBean>() {
            @Override
            public void onError(int code, Throwable e) {
                Log.e("tag", "rrrrrrrrrr 6     " + e.getMessage());
                // Only the exception text is forwarded alongside the code; the Throwable itself
                // does not leave this callback.
                modelPlaneListener.onError(code, e.getMessage());
            }

            @Override
            public void onSuccess(UserPlanBean.TrainInfoBean data, int code, String message) {
                Log.e("tag", "rrrrrrrrrr 5     ");
                modelPlaneListener.onComplete(data);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable is only logged, not stored, so nothing in this class can cancel
                // the request.
                Log.e("tag", "rrrrrrrrrr 7    " + d.toString());
            }
        });
    }
}
