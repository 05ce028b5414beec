/*
 * Looks up the goal screen's tab strip and pager in the activity's layout and stores them on the
 * activity. unbind clears them once and then releases the base bindings.
 */
package com.prinero.yijian.mvp.ui.home.device.target;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;
import com.prinero.yijian.view.NoScrollViewPager;

public class TargetSetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TargetSetActivity target;

  @UiThread
  public TargetSetActivity_ViewBinding(TargetSetActivity target) {
    // Searches the window's decor view for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TargetSetActivity_ViewBinding(TargetSetActivity target, View source) {
    super(target, source);
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type, so layout mistakes
    // show up at bind time.
    target.mTargetTabs = Utils.findRequiredViewAsType(source, R.id.target_tabs, "field 'mTargetTabs'", SlidingTabLayout.class);
    target.mTargetTabPager = Utils.findRequiredViewAsType(source, R.id.target_tab_pager, "field 'mTargetTabPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    TargetSetActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTargetTabs = null;
    target.mTargetTabPager = null;

    super.unbind();
  }
}
