/*
 * Builds OkHttp requests from a path or a BaseReq and runs them all through execute. get puts
 * parameters in the query, post puts them in a form body, and postJson serializes the whole
 * request with Gson. Each variant hands execute a Callable that builds the Request. execute makes
 * the call on an io thread, maps the body with ParserFunc and delivers it to BaseSubscribe on the
 * main thread, both built from the same callback. The host is read from HostHelper when each
 * request is built.
 */
package com.lib.http.load;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lib.common.host.HostHelper;
import com.lib.http.base.BaseSubscribe;
import com.lib.http.base.ParserFunc;
import com.lib.http.bean.BaseReq;
import com.lib.http.callback.HttpCallback;
import com.lib.http.common.api.ICommonSource;
import com.lib.http.mgr.HttpManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 新接口的请求入口：路径相对 HostHelper 的 host，返回体 {code, message, data} 由 ParserFunc 解析、
 * BaseSubscribe 分发（HTTP 状态码不看，401 等都按返回体的 code 处理）
 */
public class HttpLoader implements ICommonSource {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Gson mGson = new Gson();

    private HttpLoader() {
    }

    public static HttpLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Every field of the request becomes a query parameter, and nested objects are sent as JSON
     * text.
     */
    @Override
    public void get(BaseReq baseReq, HttpCallback callback) {
        get(baseReq.getUrlPath(), toParams(baseReq), callback);
    }

    @Override
    public void get(final String url, final Map<String, Object> parameters, HttpCallback callback) {
        // The Request is built inside the Callable, so a bad host or path surfaces on the io
        // thread as a stream error, not at the call site.
        execute(new Callable<Request>() {
            @Override
            public Request call() {
                HttpUrl.Builder builder = resolve(url).newBuilder();
                if (parameters != null) {
                    for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                        // Null values are skipped rather than sent as empty parameters.
                        if (entry.getValue() != null) {
                            builder.addQueryParameter(entry.getKey(), toValue(entry.getValue()));
                        }
                    }
                }
                return new Request.Builder().url(builder.build()).get().build();
            }
        }, callback);
    }

    @Override
    public void postJson(final BaseReq t, HttpCallback callback) {
        execute(new Callable<Request>() {
            @Override
            public Request call() {
                // Gson writes only the request's fields; getUrlPath is a method, so the path never
                // appears in the body.
                return new Request.Builder().url(resolve(t.getUrlPath()))
                        .post(RequestBody.create(JSON, mGson.toJson(t))).build();
            }
        }, callback);
    }

    @Override
    public void postWithForm(BaseReq t, HttpCallback callback) {
        // Reuses toParams, so form field names and value strings match those of a GET.
        post(t.getUrlPath(), toParams(t), callback);
    }

    @Override
    public void post(BaseReq t, HttpCallback callback) {
        postWithForm(t, callback);
    }

    @Override
    public void post(BaseReq t, HttpCallback callback, boolean isJsonBody) {
        if (isJsonBody) {
            postJson(t, callback);
        } else {
            postWithForm(t, callback);
        }
    }

    @Override
    public void post(final String url, final Map<String, Object> parameters, HttpCallback callback) {
        execute(new Callable<Request>() {
            @Override
            public Request call() {
                FormBody.Builder body = new FormBody.Builder();
                if (parameters != null) {
                    for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                        if (entry.getValue() != null) {
                            body.add(entry.getKey(), toValue(entry.getValue()));
                        }
                    }
                }
                return new Request.Builder().url(resolve(url)).post(body.build()).build();
            }
        }, callback);
    }

    /**
     * 在 io 线程请求，回调在主线程；请求本身的异常走 BaseSubscribe.onError（201）
     */
    @SuppressWarnings("unchecked")
    private void execute(final Callable<Request> request, HttpCallback callback) {
        // subscribeOn puts both the network call and ParserFunc's parsing on io; only
        // BaseSubscribe's callbacks run on the main thread after observeOn.
        Observable.fromCallable(new Callable<ResponseBody>() {
            @Override
            public ResponseBody call() throws Exception {
                return HttpManager.getInstance().getOkHttpClient().newCall(request.call()).execute().body();
            }
        }).map(new ParserFunc<Object>(callback))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<Object>(callback));
    }

    private HttpUrl resolve(String url) {
        // Standard relative resolution: a path with a leading slash replaces the host's whole
        // path, and a path without one replaces the last segment unless the host path ends in a
        // slash; an invalid host makes HttpUrl.get throw.
        return HttpUrl.get(HostHelper.getInstance().getHost()).resolve(url);
    }

    /**
     * 请求对象的字段（含父类的分页字段），null 的不传
     */
    private Map<String, Object> toParams(BaseReq req) {
        Map<String, Object> params = new HashMap<>();
        // Gson's defaults also skip static and transient fields.
        JsonObject json = mGson.toJsonTree(req).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            // Primitives become their text, e.g. 3 -> "3" and true -> "true"; arrays and objects
            // become JSON text such as "[1,2]".
            params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return params;
    }

    private String toValue(Object value) {
        // Values from toParams are already Strings; other maps may carry objects, which Gson turns
        // into JSON, e.g. a List of 1 and 2 -> "[1,2]".
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        return mGson.toJson(value);
    }

    private static class SingletonHolder {
        private static final HttpLoader INSTANCE = new HttpLoader();
    }
}
