package com.lib.common.interfaces;

import android.content.Context;

/**
 * IHostInfo接口
 */

public interface IHostInfo {

    /**
     * 获取AppContext
     */
    Context getAppContext();

    /**
     * 是否为debug环境
     */
    boolean isDebug();

    /**
     * 获取Host
     */
    String getHost();

    /**
     * 获取天气host
     */
    String getWeatherHost();

    /**
     * 获取百科host
     */
    String getBaiKeHost();

    /**
     * 获取缓存拦截器
     */
    Object getCacheInterceptor();

    /**
     * 获取用户Id
     */
    String getUserId();

    /**
     * 单点登录
     */
    void setSingleLogin();

}
