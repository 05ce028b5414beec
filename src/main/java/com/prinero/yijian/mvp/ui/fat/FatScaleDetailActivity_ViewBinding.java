/*
 * Binds the detail screen's tab strip, view pager and start-sport button onto fields of the given
 * activity, looking each up by id under a root view and requiring the right type, and unbind()
 * later detaches the activity and nulls those same fields.
 */
package com.prinero.yijian.mvp.ui.fat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.view.tablayout.CTabLayout;

public class FatScaleDetailActivity_ViewBinding implements Unbinder {
  private FatScaleDetailActivity target;

  @UiThread
  public FatScaleDetailActivity_ViewBinding(FatScaleDetailActivity target) {
    // With no root given, the lookup starts at the activity window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FatScaleDetailActivity_ViewBinding(FatScaleDetailActivity target, View source) {
    this.target = target;

    target.mHeaderTab = Utils.findRequiredViewAsType(source, R.id.header_tab, "field 'mHeaderTab'", CTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mStartSportBtn = Utils.findRequiredViewAsType(source, R.id.start_sport_btn, "field 'mStartSportBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FatScaleDetailActivity target = this.target;
    // The target is nulled just below, so a second unbind() call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTab = null;
    target.mViewPager = null;
    target.mStartSportBtn = null;
  }
}
