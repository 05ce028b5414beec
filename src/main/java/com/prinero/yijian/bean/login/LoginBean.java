package com.prinero.yijian.bean.login;

/**
 * 登录/验证结果
 */
public class LoginBean {
    private long user_id;

    public long getUser_id() {
        return user_id;
    }
}
