/*
 * Declares the asynchronous HTTP operations a request source offers; each takes a request bean, or
 * a URL and parameter map, and reports its outcome through an HttpCallback instead of returning a
 * value.
 */
package com.lib.http.common.api;

import com.lib.http.bean.BaseReq;
import com.lib.http.callback.HttpCallback;

import java.util.Map;

public interface ICommonSource {
    void get(BaseReq baseReq, final HttpCallback callback);

    void get(String url, Map<String, Object> parameters, final HttpCallback callback);

    void postJson(BaseReq t, final HttpCallback callback);

    void postWithForm(BaseReq t, final HttpCallback callback);

    void post(BaseReq t, final HttpCallback callback);
    void post(BaseReq t, final HttpCallback callback, boolean isJsonBody);

    void post(String url, Map<String, Object> parameters, final HttpCallback callback);
}
