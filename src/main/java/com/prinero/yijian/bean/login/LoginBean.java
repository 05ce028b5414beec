/*
 * Read-only login or verification result with the user id, session token, nickname and profile
 * setup state. user_id is a long, so large ids are not cut down to int.
 */
package com.prinero.yijian.bean.login;

/**
 * 登录/验证结果
 */
public class LoginBean {
    private long user_id;
    private String token;
    /**
     * 资料设置状态，1为已完成
     */
    private int data_set_type;
    private String nick_name;

    public long getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public int getData_set_type() {
        return data_set_type;
    }

    public String getNick_name() {
        return nick_name;
    }
}
