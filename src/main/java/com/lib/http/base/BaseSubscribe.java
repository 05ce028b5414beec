/*
 * Receives parsed ApiResult values from an RxJava stream and routes each one to an HttpCallback.
 * Subscription and stream failures pass straight through to the callback. Each result first goes
 * to the manager's optional interceptor and then becomes an onError or onSuccess call, chosen by
 * its code. A 401 code also flags a single-login state on the host helper after the callback has
 * been told.
 */
package com.lib.http.base;

import android.util.Log;

import com.lib.common.host.HostHelper;
import com.lib.common.log.LogUtils;
import com.lib.http.bean.ApiResult;
import com.lib.http.callback.HttpCallback;
import com.lib.http.mgr.HttpManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BaseSubscribe<T> implements Observer<ApiResult<T>> {

    /**
     * 因 token 过期 导致登录的异常
     */
    public static final int TOKEN_EXPIRE = 401;


    /**
     * May be null; every forwarding step checks it, so a null callback simply drops results.
     */
    private HttpCallback mCallback;

    public BaseSubscribe(HttpCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        LogUtils.e("BaseSubscribe http", "onSubscribe");
        if (mCallback != null) {
            mCallback.onSubscribe(disposable);
        }
    }

    @Override
    public void onNext(ApiResult<T> response) {
        if (response == null) {
            return;
        }
        LogUtils.e("BaseSubscribe http", response.getCode() + response.getMsg() + response.getData());
        // An interceptor returning true consumes the result, so the callback is skipped even for a
        // 401.
        if (HttpManager.getInstance().getHttpCallbackinterceptor() != null && HttpManager.getInstance().getHttpCallbackinterceptor().onIntercepter(response.getCode(),
                response.getMsg())) {
            return;
        }
        if (mCallback == null) {
            return;
        }
        // 401 is checked before isOk, so an expired token never reaches onSuccess; the callback
        // hears of the error before the single-login flag is set.
        if (mCallback != null && response != null &&
                 TOKEN_EXPIRE == response.getCode()
                ) {
            Log.e("tag", "=====用户在其他设备登录  或  token过期");
            mCallback.onError(response.getCode(), new Throwable(response.getMsg()));
            HostHelper.getInstance().setSingleLogin();
        } else if (response == null) {
            mCallback.onError(201, new Throwable("result is empty"));
        }
        // 业务错误
        else if (!response.isOk()) {
            // The server's own code and message are passed on unchanged.
            mCallback.onError(response.getCode(), new Throwable(response.getMsg()));
        }
        // 正确返回
        else {
            if (mCallback != null) {
                mCallback.onSuccess(response
                        .getData(), response.getCode(), response.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // 解析本地异常
        LogUtils.e("BaseSubscribe http", t.toString());
        if (mCallback != null) {
            // Transport and parse exceptions carry no server code, so the fixed code 201 is
            // reported with the original throwable.
            mCallback.onError(201, t);
        }

    }

    @Override
    public void onComplete() {
        LogUtils.e("BaseSubscribe http", "onComplete");
    }
}
