/*
 * A process-wide singleton that forwards every IHostInfo call to an implementation injected
 * through init. This lets library code read host app settings without depending on the app itself.
 * Before init, or after init(null), each getter returns null, isDebug returns false, and
 * setSingleLogin does nothing.
 */
package com.lib.common.host;

import android.content.Context;

import com.lib.common.interfaces.IHostInfo;

/**
 * host帮助类
 */

public class HostHelper implements IHostInfo {

    private IHostInfo mIHostInfo = null;

    private HostHelper() {
    }

    public static final HostHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 注入接口实现
     */
    public void init(IHostInfo iHostInfo) {
        // Replaces any earlier implementation, and all later calls go to the new one.
        this.mIHostInfo = iHostInfo;
    }

    @Override
    public Context getAppContext() {
        return mIHostInfo == null ? null : mIHostInfo.getAppContext();
    }

    @Override
    public boolean isDebug() {
        return mIHostInfo != null && mIHostInfo.isDebug();
    }

    @Override
    public String getHost() {
        return mIHostInfo != null ? mIHostInfo.getHost() : null;
    }

    @Override
    public String getWeatherHost() {
        return mIHostInfo != null ? mIHostInfo.getWeatherHost() : null;
    }

    @Override
    public String getBaiKeHost() {
        return mIHostInfo != null ? mIHostInfo.getBaiKeHost() : null;
    }

    @Override
    public Object getCacheInterceptor() {
        return mIHostInfo != null ? mIHostInfo.getCacheInterceptor() : null;
    }

    @Override
    public String getUserId() {
        return mIHostInfo != null ? mIHostInfo.getUserId() : null;
    }

    @Override
    public void setSingleLogin() {
        if (mIHostInfo != null) {
            mIHostInfo.setSingleLogin();
        }
    }

    /**
     * 单例对象实例
     */
    private static class SingletonHolder {
        /**
         * The holder class is initialised once by the JVM on the first getInstance call, which
         * creates the single instance lazily.
         */
        private static final HostHelper INSTANCE = new HostHelper();
    }


}
