/*
 * Base screen that places a subclass layout inside a shared toolbar layout, binds views with
 * ButterKnife and attaches an optional presenter. onCreate fixes the order: inflate the subclass
 * content into base_content, bind, create and attach the presenter, style the status bar, install
 * the toolbar as the action bar, then call initToolbarStyle, initData and initView. The toolbar
 * fields are filled only by binding, so they are null before bind and after onDestroy unbinds.
 */
package com.prinero.yijian.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prinero.yijian.R;
import com.prinero.yijian.view.CustomToolBar;

/**
 * 旧版页面基类：标题栏 + returnContentView()的内容，ButterKnife绑定，创建并关联presenter。
 * 顺序：createPresenter -> initToolbarStyle -> initData -> initView
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends RootActivity {

    /**
     * Set to this activity in onCreate before any subclass hook runs.
     */
    protected Context mContext;
    /**
     * createPresenter()返回null时为null
     */
    public T presenter;

    //标题栏，由BaseActivity_ViewBinding绑定
    public LinearLayout toolbarLL;
    public CustomToolBar toolbar;
    public TextView toolbar_title;
    public TextView toolbarMenu;
    public ImageView toolbar_menu_img;
    public View toolbarLine;

    private Unbinder mUnbinder;

    protected abstract T createPresenter();

    protected abstract int returnContentView();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_base_toolbar);
        ViewGroup content = findViewById(R.id.base_content);
        // The subclass layout has to be inflated before ButterKnife.bind, so that one bind call
        // finds the toolbar views and the subclass's views in the same hierarchy.
        LayoutInflater.from(this).inflate(returnContentView(), content, true);
        mUnbinder = ButterKnife.bind(this);
        // The presenter is created and attached before initData and initView, so both hooks can
        // already use it; a null presenter skips attach here and detach in onDestroy.
        presenter = createPresenter();
        if (presenter != null) {
            // 子类须实现V
            presenter.attachView((V) this);
        }
        initStatusBar();
        // Needs toolbar to be bound already, which is why this comes after ButterKnife.bind; the
        // built-in title is hidden because setTitle writes to toolbar_title instead.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        initToolbarStyle();
        initData(savedInstanceState);
        initView(savedInstanceState);
    }

    /**
     * 标题栏默认样式：返回箭头，点击返回
     */
    protected void initToolbarStyle() {
        toolbar.setNavigationIcon(R.mipmap.arrow_left_black);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 返回true时状态栏为白底黑字
     */
    protected boolean setLightStatusBar() {
        return false;
    }

    /**
     * 返回颜色资源时状态栏为该颜色、白字；0为不设置
     */
    protected int setDarkStatusBar() {
        return 0;
    }

    private void initStatusBar() {
        View decor = getWindow().getDecorView();
        // A non-zero dark colour wins, so setLightStatusBar is not consulted when both are
        // overridden; if neither is set, the window keeps its theme's status bar.
        if (setDarkStatusBar() != 0) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, setDarkStatusBar()));
            // Clearing the light flag makes the status bar icons draw light on the chosen colour.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (setLightStatusBar()) {
            getWindow().setStatusBarColor(Color.WHITE);
            // The white background needs the light flag, or the icons would draw light on white.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        // toolbar_title is null before binding and after unbind, so a call at those times only
        // sets the window title.
        if (toolbar_title != null) {
            toolbar_title.setText(titleId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // Nulling the unbinder makes unbind run at most once, even if onDestroy is entered again.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
