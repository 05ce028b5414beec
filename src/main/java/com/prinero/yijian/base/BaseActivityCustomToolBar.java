/*
 * Base screen whose own layout is the whole page, for pages with their own toolbar or a fullscreen
 * look. Window setup runs before setContentView, then views are bound, the presenter is created
 * and attached, the status bar is optionally made transparent, and the initToolbarStyle, initData
 * and initView hooks run in that order. The ButterKnife unbinder is not kept, so bound views stay
 * assigned after destroy.
 */
package com.prinero.yijian.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;


/**
 * 自带标题栏（或全屏）的旧版页面基类：returnContentView()就是整个页面。
 * 顺序：initWindowStyle -> setContentView -> createPresenter -> initToolbarStyle -> initData -> initView
 */
public abstract class BaseActivityCustomToolBar<V, T extends BasePresenter<V>> extends RootActivity {

    protected Context mContext;
    public T presenter;

    protected abstract T createPresenter();

    protected abstract int returnContentView();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Window features such as fullscreen or orientation must be set before setContentView,
        // which is why this hook runs first.
        initWindowStyle();
        setContentView(returnContentView());
        ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            // 子类须实现V
            presenter.attachView((V) this);
        }
        // When a subclass opts in, the stable and fullscreen layout flags let content draw under
        // the status bar, which is then made transparent.
        if (setTransparentStatusBar()) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        initToolbarStyle();
        initData(savedInstanceState);
        initView(savedInstanceState);
    }

    /**
     * 设置窗口（全屏、横屏等），在setContentView之前调用
     */
    protected void initWindowStyle() {
    }

    /**
     * 页面自己的标题栏样式
     */
    protected void initToolbarStyle() {
    }

    /**
     * 返回true时状态栏透明，内容延伸到状态栏下
     */
    protected boolean setTransparentStatusBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // 绑定的控件不在这里解除：子类的onDestroy先调super.onDestroy()，之后还要用到它们（如运动页释放跑道控件）
    }
}
