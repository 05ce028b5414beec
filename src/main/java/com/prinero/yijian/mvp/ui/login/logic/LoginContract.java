/*
 * Callbacks the login screen implements; LoginPresenter calls them only after a request succeeds.
 */
package com.prinero.yijian.mvp.ui.login.logic;

import com.prinero.yijian.bean.login.LoginBean;

/**
 * 类描述：登录（手机号 + 密码，或手机号 + 验证码）
 */
public interface LoginContract {

    interface View {
        /**
         * 验证码已发出
         */
        void getVerifCodeDone();

        /**
         * 登录成功，token 与用户信息已保存
         */
        void loginDone(LoginBean result);
    }
}
