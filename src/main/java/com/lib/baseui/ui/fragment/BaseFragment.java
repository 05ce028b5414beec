/*
 * Adds an empty init() so subclasses need not override it, and detaches the presenter before the
 * base fragment's onDestroy.
 */
package com.lib.baseui.ui.fragment;

import com.lib.baseui.ui.mvp.IBaseMvpContract;

/**
 * Fragment 基类：BaseLazyFragment 加上默认的 init()，销毁时解除 presenter 绑定
 */
public abstract class BaseFragment<P extends IBaseMvpContract.IBaseMvpPresenter> extends BaseLazyFragment<P> {

    @Override
    public void init() {
    }

    @Override
    public void onDestroy() {
        destroyPresenter();
        super.onDestroy();
    }
}
