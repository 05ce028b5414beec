/*
 * A single method that receives the code and message of a result.
 */
package com.lib.http.mgr;

/**
 * 全局回调拦截器：返回 true 表示该结果已被处理，不再回调到 HttpCallback
 */
public interface IHttpCallbackInterceptor {

    boolean onIntercepter(int code, String msg);
}
