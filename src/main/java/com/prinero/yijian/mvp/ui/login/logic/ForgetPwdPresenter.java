/*
 * Runs the two network steps of password recovery for a view: sending a verification code, then
 * checking it. Each call wraps its callbacks in a ProgressSubscriber built with the stored
 * context. Every error path ends in a toast rather than a view callback.
 */
package com.prinero.yijian.mvp.ui.login.logic;

import android.content.Context;

import com.prinero.yijian.api.ApiUtil;
import com.prinero.yijian.api.ProgressSubscriber;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.api.inter.ObserverOnNextListener;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.login.LoginBean;
import com.prinero.yijian.util.NToast;

/**
 * 找回密码：结果只在页面还在时交给页面，失败时提示服务端的消息
 */
public class ForgetPwdPresenter<T extends ForgetPwdContract.View> extends BasePresenter<T> {
    /**
     * Passed to every ProgressSubscriber this presenter creates, and kept for the presenter's
     * whole life.
     */
    private final Context mContext;

    public ForgetPwdPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * 发验证码到手机，英文环境下到邮箱（另一个为空）
     */
    public void getVerifCode(String phone, String email, int type) {
        // type is passed through unchanged; this class gives it no meaning of its own.
        ApiUtil.getInstance().sendCode(new ProgressSubscriber<HttpResult>(new ObserverOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                // A response with a failure flag still arrives in onNext, so it is filtered out
                // here and the view only hears about codes that were sent.
                if (!result.isSuccess()) {
                    NToast.shortToast(result.getMessage());
                } else if (mViewRef.get() != null) {
                    mViewRef.get().getVerifCodeDone(result);
                }
            }

            @Override
            public void onError(int code, String msg) {
                NToast.shortToast(msg);
            }
        }, mContext, true), phone, email, type);
    }

    public void checkVerifCode(String phone, String email, int type, String code) {
        ApiUtil.getInstance().checkCode(new ProgressSubscriber<LoginBean>(new ObserverOnNextListener<LoginBean>() {
            @Override
            public void onNext(LoginBean result) {
                // Unlike getVerifCode there is no isSuccess check here, so every LoginBean that
                // reaches onNext goes to the view.
                if (mViewRef.get() != null) {
                    mViewRef.get().checkVerifCodeDone(result);
                }
            }

            @Override
            public void onError(int code, String msg) {
                NToast.shortToast(msg);
            }
        }, mContext, true), phone, email, type, code);
    }
}
