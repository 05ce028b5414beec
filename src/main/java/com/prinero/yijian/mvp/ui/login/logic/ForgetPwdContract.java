/*
 * Callbacks the password recovery screen implements; ForgetPwdPresenter calls them only after a
 * request succeeds.
 */
package com.prinero.yijian.mvp.ui.login.logic;

import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.bean.login.LoginBean;

/**
 * 类描述：找回密码（发验证码、校验验证码）
 */
public interface ForgetPwdContract {

    interface View {
        /**
         * 验证码已发出
         */
        void getVerifCodeDone(HttpResult result);

        /**
         * 验证码正确，result 里是该手机号的用户 id
         */
        void checkVerifCodeDone(LoginBean result);
    }
}
