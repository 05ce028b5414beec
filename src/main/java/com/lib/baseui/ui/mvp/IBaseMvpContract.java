/*
 * Base MVP contract: a page view creates, holds and releases its presenter, and a presenter is
 * attached to a view and later detached from it.
 */
package com.lib.baseui.ui.mvp;

import android.app.Activity;

import com.lib.baseui.ui.view.ITipBaseUI;

/**
 * MVP 基础契约
 */
public interface IBaseMvpContract {

    interface IBaseMvpView<P extends IBaseMvpPresenter> extends ITipBaseUI {

        /**
         * 按 @Presenter 创建 presenter 并绑定本页面
         */
        void createPresenter();

        P getPresenter();

        /**
         * 解除 presenter 与页面的绑定
         */
        void destroyPresenter();

        Activity getBaseActivity();
    }

    interface IBaseMvpPresenter<V> {

        void attach(V view);

        void detach();
    }
}
