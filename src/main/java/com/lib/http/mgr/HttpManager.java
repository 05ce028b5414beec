/*
 * Holds the global callback interceptor and lazily builds a shared OkHttpClient with 10-second
 * timeouts. getOkHttpClient is synchronized and compares HostHelper's current interceptor with the
 * one the cached client was built with, and rebuilds the client when it differs. The callback
 * interceptor is a plain field with no synchronization.
 */
package com.lib.http.mgr;

import com.lib.common.host.HostHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 网络管理：OkHttpClient（挂上 HostHelper 提供的拦截器）和全局回调拦截器
 */
public class HttpManager {

    private IHttpCallbackInterceptor mHttpCallbackinterceptor;
    private OkHttpClient mClient;
    private Object mCacheInterceptor;

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public IHttpCallbackInterceptor getHttpCallbackinterceptor() {
        return mHttpCallbackinterceptor;
    }

    public void setHttpCallbackinterceptor(IHttpCallbackInterceptor interceptor) {
        this.mHttpCallbackinterceptor = interceptor;
    }

    /**
     * 宿主换了拦截器时重建 client
     */
    public synchronized OkHttpClient getOkHttpClient() {
        Object interceptor = HostHelper.getInstance().getCacheInterceptor();
        // Identity is compared by reference: the first call with A builds, A again reuses, and B
        // or null afterwards rebuilds.
        if (mClient == null || interceptor != mCacheInterceptor) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS);
            // An object that is not an OkHttp Interceptor yields a client without one, yet it is
            // still cached, so no rebuild happens until the object changes.
            if (interceptor instanceof Interceptor) {
                builder.addNetworkInterceptor((Interceptor) interceptor);
            }
            mClient = builder.build();
            mCacheInterceptor = interceptor;
        }
        return mClient;
    }

    private static class SingletonHolder {
        private static final HttpManager INSTANCE = new HttpManager();
    }
}
