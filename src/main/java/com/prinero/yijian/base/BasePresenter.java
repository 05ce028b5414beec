/*
 * Holds the attached view only weakly, so mViewRef.get() can return null once the view is gone or
 * detached.
 */
package com.prinero.yijian.base;

import java.lang.ref.WeakReference;

public class BasePresenter<T> {
    public WeakReference<T> mViewRef;

    //关联
    public void attachView(T view) {
        mViewRef = new WeakReference<T>(view);
    }

    //解除关联
    public void detachView() {
        mViewRef.clear();
    }
}
