/*
 * Holds the current user's profile in one static field with no synchronization; readers must
 * handle null.
 */
package com.prinero.yijian.util.userinfo;

import com.prinero.yijian.bean.my.OwnMessageBean;

/**
 * 当前登录用户的信息（"我的"页面每次拉取后更新），未拉取时为null
 */
public class UserInfoManager {

    private static OwnMessageBean sUserInfo;

    public static OwnMessageBean getUserInfo() {
        return sUserInfo;
    }

    public static void setUserInfo(OwnMessageBean userInfo) {
        sUserInfo = userInfo;
    }
}
