/*
 * Binds the home screen's refresh layout, result tab strip, result pager, target-weight label and
 * row, birthday row, start label and ripple view onto the given activity's fields. Each view is
 * looked up by id under a root view, and a missing view or a wrong type fails with the field name
 * in the message. The fields are set in the constructor, before the activity uses them, and
 * unbind() drops the activity reference and nulls all eight fields.
 */
package com.prinero.yijian.mvp.ui.fat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prinero.yijian.R;
import com.prinero.yijian.view.ripple.RippleView;
import com.prinero.yijian.view.tablayout.CTabLayout;

public class FatScaleHomeActivity_ViewBinding implements Unbinder {
  private FatScaleHomeActivity target;

  @UiThread
  public FatScaleHomeActivity_ViewBinding(FatScaleHomeActivity target) {
    // The single-argument form searches from the window's decor view, so the activity's layout
    // must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FatScaleHomeActivity_ViewBinding(FatScaleHomeActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mBobyFatScaleResultTab = Utils.findRequiredViewAsType(source, R.id.fat_scale_result_tab, "field 'mBobyFatScaleResultTab'", CTabLayout.class);
    target.mBobyFatScaleResultViewPager = Utils.findRequiredViewAsType(source, R.id.fat_scale_result_view_pager, "field 'mBobyFatScaleResultViewPager'", ViewPager.class);
    target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'mWeightTv'", TextView.class);
    target.mWeightTargetLl = Utils.findRequiredViewAsType(source, R.id.weight_target_ll, "field 'mWeightTargetLl'", RelativeLayout.class);
    target.mUpdateBirthdayLl = Utils.findRequiredViewAsType(source, R.id.update_birthday_ll, "field 'mUpdateBirthdayLl'", RelativeLayout.class);
    target.mStartTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'mStartTv'", TextView.class);
    target.mRippleView = Utils.findRequiredViewAsType(source, R.id.rippleView, "field 'mRippleView'", RippleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FatScaleHomeActivity target = this.target;
    // The reference is cleared next, so a repeated unbind() throws instead of silently nulling
    // fields of an activity that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mBobyFatScaleResultTab = null;
    target.mBobyFatScaleResultViewPager = null;
    target.mWeightTv = null;
    target.mWeightTargetLl = null;
    target.mUpdateBirthdayLl = null;
    target.mStartTv = null;
    target.mRippleView = null;
  }
}
