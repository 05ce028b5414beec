/*
 * Wires MyCouponListActivity's tab strip and view pager fields to views found under a root view,
 * and clears them again on unbind. Each lookup is required and typed, so a missing id or a wrong
 * view class fails when binding instead of later. unbind may run only once per binding.
 */
package com.prinero.yijian.mvp.ui.my.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.view.tablayout.CTabLayout;

/**
 * Binds the coupon tab strip and pager to MyCouponListActivity; the activity attaches the listeners itself.
 */
public class MyCouponListActivity_ViewBinding implements Unbinder {
    private MyCouponListActivity target;

    @UiThread
    public MyCouponListActivity_ViewBinding(MyCouponListActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCouponListActivity_ViewBinding(MyCouponListActivity target, View source) {
        this.target = target;
        target.mNavTablayout = Utils.findRequiredViewAsType(source, R.id.nav_tablayout, "field 'mNavTablayout'", CTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyCouponListActivity target = this.target;
        // A second unbind finds target already null and throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mNavTablayout = null;
        target.mViewPager = null;
    }
}
