/*
 * Gives onSubscribe and onError empty bodies, so subclasses write only onSuccess and failures are
 * silently dropped.
 */
package com.lib.http.callback;

import io.reactivex.disposables.Disposable;

/**
 * 只关心成功结果的回调
 */
public abstract class SimpleHttpCallback<T> extends HttpCallback<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(int code, Throwable e) {
    }
}
