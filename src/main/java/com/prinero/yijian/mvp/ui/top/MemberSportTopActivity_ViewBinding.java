/*
 * Binds the activity's three view fields to views found by id under a root view, and clears them
 * again on unbind.
 */
package com.prinero.yijian.mvp.ui.top;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.view.lazypager.LazyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MemberSportTopActivity_ViewBinding implements Unbinder {
  private MemberSportTopActivity target;

  @UiThread
  public MemberSportTopActivity_ViewBinding(MemberSportTopActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the content
    // layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberSportTopActivity_ViewBinding(MemberSportTopActivity target, View source) {
    this.target = target;

    target.mNavigationActionTv = Utils.findRequiredViewAsType(source, R.id.navigation_action_tv, "field 'mNavigationActionTv'", TextView.class);
    target.mCollegeTabs = Utils.findRequiredViewAsType(source, R.id.college_tabs, "field 'mCollegeTabs'", MagicIndicator.class);
    target.mCollegePager = Utils.findRequiredViewAsType(source, R.id.college_pager, "field 'mCollegePager'", LazyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberSportTopActivity target = this.target;
    // unbind empties target first, so a second call fails with this exception rather than clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationActionTv = null;
    target.mCollegeTabs = null;
    target.mCollegePager = null;
  }
}
