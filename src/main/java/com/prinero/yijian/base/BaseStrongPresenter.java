/*
 * Holds the attached view strongly until detachView sets the reference back to null.
 */
package com.prinero.yijian.base;

public class BaseStrongPresenter<T> {
    public T mViewRef;

    //关联
    public void attachView(T view) {
        mViewRef = view;
    }


    //解除关联
    public void detachView() {
        mViewRef = null;
    }
}
