/*
 * Callback pair that receives either a success value or an error code with a message.
 */
package com.prinero.yijian.api.inter;

/**
 * ProgressSubscriber 把结果交给调用者
 */
public interface ObserverOnNextListener<T> {

    void onNext(T t);

    void onError(int code, String msg);
}
