/*
 * Forwards view requests to a RunHomeModelImpl it builds itself and hands the results back to the
 * view. Each model callback re-reads the view from the inherited mViewRef and does nothing when
 * get() returns null. As a result, replies that arrive after the view is gone are dropped. totalKm
 * and getPlan return early for a user id of -1, so no request is made in that case.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.logic;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.home.UserPlanBean;
import com.prinero.yijian.bean.my.OwnMessageBean;

import java.util.Map;

public class RunHomePresenter<T extends RunHomeContract.View> extends
        BasePresenter<T> {
    private Context mContext;
    private RunHomeContract.Model mModel;

    public RunHomePresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new RunHomeModelImpl(mContext);
    }

    /**
     * 获取个人总公里数
     *
     * @param userId 用户id，-1 时不请求
     */
    public void totalKm(long userId, final int type) {
        if (userId == -1) {
            LogUtils.e("=============用户ID错误 RunHomePresenter -1");
            return;
        }
        // Only a success callback exists here: on failure the model shows a toast, and totalKmDone
        // is never called for that request.
        mModel.totalKm(userId, type, new RunHomeContract.Model.ModelOnLoadListener() {
            @Override
            public void onComplete(Map<String, Float> stringFloatMap) {
                if (mViewRef.get() != null) {
                    mViewRef.get().totalKmDone(stringFloatMap);
                }
            }

        });
    }

    /**
     * There is no -1 guard here, so any id is sent. The type argument never reaches the model; the
     * closure keeps it and hands it back unchanged with ownMessageDone.
     */
    public void ownMessage(long userId, final int type) {
        mModel.ownMessage(userId, new RunHomeContract.Model.MessageModelOnLoadListener() {
            @Override
            public void onComplete(OwnMessageBean message) {
                if (mViewRef.get() != null) {
                    mViewRef.get().ownMessageDone(message, type);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (mViewRef.get() != null) {
                    mViewRef.get().ownMessageError(msg);
                }
            }
        });
    }

    /**
     * 获取用户计划
     */
    public void getPlan(long userId, String planType) {
        if (userId == -1) {
            LogUtils.e("=============用户ID错误 RunHomePresenter -1");
            return;
        }
        Log.e("tag", "rrrrrrrrrr1      ");
        // planType is passed on, but the model does not include it in the request it sends.
        mModel.getPlan(userId, planType, new RunHomeContract.Model.ModelPlanListener() {
            @Override
            public void onComplete(UserPlanBean.TrainInfoBean bean) {
                if (mViewRef.get() != null) {
                    mViewRef.get().getPlan(bean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The error code and message are discarded; the view only learns that the plan
                // load failed.
                if (mViewRef.get() != null) {
                    mViewRef.get().getPlanfail();
                }
            }
        });
    }

}
