/*
 * Title bar helper around an inflated bar view. initBaseNavigation sets the title and makes back
 * finish the activity, setShowLine toggles the divider, and build returns the view. The overridden
 * setters only forward to ViewHolderWrap and return NavigationBar, so a chain keeps that type.
 * Setters not overridden here return ViewHolderWrap instead.
 */
package com.lib.baseui.ui.view;

import android.app.Activity;
import android.view.View;

import com.lib.baseui.R;

/**
 * 页面顶部标题栏(返回键、标题、右侧文字按钮 txt_right_btn、右侧图标按钮 navigation_right_btn)，
 * 由 BaseActivity.setupNavigationView 加在页面布局上方
 */
public class NavigationBar extends ViewHolderWrap {

    public NavigationBar(View navigationView) {
        // navigationView must not be null, because its context is read to build the base.
        super(navigationView.getContext(), navigationView);
    }

    /**
     * 设置标题，返回键关闭 activity
     */
    public NavigationBar initBaseNavigation(final Activity activity, String title) {
        setText(R.id.navigation_title_tv, title);
        // The listener holds the activity for as long as the bar view keeps the listener.
        setOnClickListener(R.id.navigation_back_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        return this;
    }

    public NavigationBar initBaseNavigation(Activity activity, int titleResId) {
        return initBaseNavigation(activity, activity.getString(titleResId));
    }

    /**
     * 标题栏下方的分割线
     */
    public NavigationBar setShowLine(boolean isShowLine) {
        // GONE rather than INVISIBLE, so a hidden line takes no space.
        setViewVisible(R.id.navigation_line, isShowLine ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public NavigationBar setText(int viewId, int stringResId) {
        super.setText(viewId, stringResId);
        return this;
    }

    @Override
    public NavigationBar setText(int viewId, String text) {
        super.setText(viewId, text);
        return this;
    }

    @Override
    public NavigationBar setOnClickListener(int viewId, View.OnClickListener onClickListener) {
        super.setOnClickListener(viewId, onClickListener);
        return this;
    }

    @Override
    public NavigationBar setImageResource(int viewId, int imgResId) {
        super.setImageResource(viewId, imgResId);
        return this;
    }

    @Override
    public NavigationBar setViewVisible(int viewId, int visible) {
        super.setViewVisible(viewId, visible);
        return this;
    }

    /**
     * 标题栏视图
     */
    public View build() {
        return mRootView;
    }
}
