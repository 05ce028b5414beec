/*
 * Presenter base that holds its view between attach and detach and collects request subscriptions
 * in a CompositeDisposable. detach drops the view and disposes everything collected. clear leaves
 * the container usable, so the presenter can be attached again and add new subscriptions.
 */
package com.lib.baseui.ui.mvp.presenter;

import com.lib.baseui.ui.mvp.IBaseMvpContract;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * presenter 基类：持有页面，解除绑定时取消还在进行的请求
 */
public abstract class AbsBasePresenter<V> implements IBaseMvpContract.IBaseMvpPresenter<V> {

    private V mView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void attach(V view) {
        this.mView = view;
    }

    @Override
    public void detach() {
        this.mView = null;
        mDisposables.clear();
    }

    /**
     * 解除绑定后为 null
     */
    public V getView() {
        return mView;
    }

    /**
     * 请求随 detach 一起取消
     */
    protected void addDisposable(Disposable disposable) {
        if (disposable != null) {
            mDisposables.add(disposable);
        }
    }
}
