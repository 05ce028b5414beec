/*
 * Connects RopeRankListActivity's title text, tab strip and pager fields to views found by id in a
 * root view. unbind clears those fields again.
 */
package com.prinero.yijian.mvp.ui.rope.ranklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.view.lazypager.LazyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RopeRankListActivity_ViewBinding implements Unbinder {
    private RopeRankListActivity target;

    @UiThread
    public RopeRankListActivity_ViewBinding(RopeRankListActivity target) {
        // Without an explicit root, the lookup runs on the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RopeRankListActivity_ViewBinding(RopeRankListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // contain all three ids.
        target.mNavigationActionTv = Utils.findRequiredViewAsType(source, R.id.navigation_title_tv, "field 'mNavigationActionTv'", TextView.class);
        target.mCollegeTabs = Utils.findRequiredViewAsType(source, R.id.college_tabs, "field 'mCollegeTabs'", MagicIndicator.class);
        target.mCollegePager = Utils.findRequiredViewAsType(source, R.id.college_pager, "field 'mCollegePager'", LazyViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RopeRankListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind is rejected by the check above.
        this.target = null;

        target.mNavigationActionTv = null;
        target.mCollegeTabs = null;
        target.mCollegePager = null;
    }
}
