/*
 * Requests a user's profile through ApiUtil and reports the outcome to the attached view. The
 * request is wrapped in a ProgressSubscriber built with the stored context. Its listener forwards
 * either the bean or the error message.
 */
package com.prinero.yijian.mvp.ui.my.logic;

import android.content.Context;

import com.prinero.yijian.api.ApiUtil;
import com.prinero.yijian.api.ProgressSubscriber;
import com.prinero.yijian.api.inter.ObserverOnNextListener;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.my.OwnMessageBean;

public class MyFragmentPresenter<T extends MyFragmentContract.View> extends BasePresenter<T> {
    /**
     * Kept only to build the ProgressSubscriber for each request.
     */
    private final Context mContext;

    public MyFragmentPresenter(Context context) {
        mContext = context;
    }

    /**
     * 个人信息；页面已不在时丢弃结果
     */
    public void ownMessage(long userId) {
        ApiUtil.getInstance().ownMessage(new ProgressSubscriber<>(new ObserverOnNextListener<OwnMessageBean>() {
            @Override
            public void onNext(OwnMessageBean bean) {
                if (mViewRef.get() != null) {
                    mViewRef.get().ownMessageDone(bean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (mViewRef.get() != null) {
                    // Only the message reaches the view; the code is not passed on.
                    mViewRef.get().ownMessageError(msg);
                }
            }
        }, mContext, false), userId);
    }
}
