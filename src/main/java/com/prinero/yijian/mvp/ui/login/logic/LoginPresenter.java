/*
 * Handles the login screen's two requests: sending a login code, and logging in by password or by
 * code. Login results are written to SPUtils before the view is told, so whatever the view does
 * next already sees the new token and user id. Error paths show a toast and never call the view.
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
import com.prinero.yijian.util.SPUtils;

/**
 * 登录：成功时保存 token、用户 id、昵称和资料设置状态，失败时提示服务端的消息
 */
public class LoginPresenter<T extends LoginContract.View> extends BasePresenter<T> {
    /**
     * 验证码类型：登录
     */
    private static final int CODE_TYPE_LOGIN = 1;
    private final Context mContext;

    public LoginPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Only the phone is sent; the email argument is null and the code type is fixed to
     * CODE_TYPE_LOGIN.
     */
    public void getVerifCode(String phone) {
        ApiUtil.getInstance().sendCode(new ProgressSubscriber<HttpResult>(new ObserverOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (!result.isSuccess()) {
                    NToast.shortToast(result.getMessage());
                } else if (mViewRef.get() != null) {
                    mViewRef.get().getVerifCodeDone();
                }
            }

            @Override
            public void onError(int code, String msg) {
                NToast.shortToast(msg);
            }
        }, mContext, true), phone, null, CODE_TYPE_LOGIN);
    }

    /**
     * password 与 code 只传其一，另一个为 null
     */
    public void login(String phone, String password, String code) {
        ApiUtil.getInstance().login(new ProgressSubscriber<LoginBean>(new ObserverOnNextListener<LoginBean>() {
            @Override
            public void onNext(LoginBean result) {
                // The four values are stored even if the view is already gone, so a login that
                // completes after the screen closes still leaves the user signed in locally.
                SPUtils.setAccessToken(mContext, result.getToken());
                SPUtils.setUserId(mContext, result.getUser_id());
                SPUtils.setUserName(mContext, result.getNick_name());
                // This is the same data set type that SettingDataActivity sets to 1 after its
                // submit.
                SPUtils.setDataSetType(mContext, result.getData_set_type());
                if (mViewRef.get() != null) {
                    mViewRef.get().loginDone(result);
                }
            }

            @Override
            public void onError(int code, String msg) {
                NToast.shortToast(msg);
            }
        }, mContext, true), phone, password, code);
    }
}
