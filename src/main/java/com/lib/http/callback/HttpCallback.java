/*
 * Callback hooks for one request; getType recovers the declared type argument at runtime.
 */
package com.lib.http.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.disposables.Disposable;

/**
 * 请求回调，泛型 T 为 data 解析成的类型
 */
public abstract class HttpCallback<T> {

    public abstract void onSubscribe(Disposable d);

    public abstract void onSuccess(T data, int code, String msg);

    public abstract void onError(int code, Throwable e);

    /**
     * 子类声明的泛型类型，ParserFunc 按它解析 data；未写泛型时为 Object
     */
    public Type getType() {
        // Reads only the direct superclass: new HttpCallback<User>() {} yields User, but a
        // subclass of a non-generic subclass yields Object.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
