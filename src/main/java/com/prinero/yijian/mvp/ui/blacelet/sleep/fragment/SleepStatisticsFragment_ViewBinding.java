/*
 * Binds the fragment's thirteen view fields, one chart and twelve text views, to views looked up
 * by id in the inflated layout, and sets them all back to null on unbind.
 */
package com.prinero.yijian.mvp.ui.blacelet.sleep.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.view.BarChartColor3View;

public class SleepStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. Null means the bindings have already been cleared.
   */
  private SleepStatisticsFragment target;

  @UiThread
  public SleepStatisticsFragment_ViewBinding(SleepStatisticsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted field name identifies the failing field in the message.
    target.mTotalActionBarchart = Utils.findRequiredViewAsType(source, R.id.total_action_barchart, "field 'mTotalActionBarchart'", BarChartColor3View.class);
    target.tv_day_sleep = Utils.findRequiredViewAsType(source, R.id.tv_day_sleep, "field 'tv_day_sleep'", TextView.class);
    target.tv_deep_sleep = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep, "field 'tv_deep_sleep'", TextView.class);
    target.tv_shallow_sleep = Utils.findRequiredViewAsType(source, R.id.tv_shallow_sleep, "field 'tv_shallow_sleep'", TextView.class);
    target.tv_last_night = Utils.findRequiredViewAsType(source, R.id.tv_last_night, "field 'tv_last_night'", TextView.class);
    target.tv_today_wake = Utils.findRequiredViewAsType(source, R.id.tv_today_wake, "field 'tv_today_wake'", TextView.class);
    target.tv_wake_times = Utils.findRequiredViewAsType(source, R.id.tv_wake_times, "field 'tv_wake_times'", TextView.class);
    target.tv_day_sleep_desc = Utils.findRequiredViewAsType(source, R.id.tv_day_sleep_desc, "field 'tv_day_sleep_desc'", TextView.class);
    target.tv_deep_sleep_desc = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_desc, "field 'tv_deep_sleep_desc'", TextView.class);
    target.tv_shallow_sleep_desc = Utils.findRequiredViewAsType(source, R.id.tv_shallow_sleep_desc, "field 'tv_shallow_sleep_desc'", TextView.class);
    target.tv_last_night_desc = Utils.findRequiredViewAsType(source, R.id.tv_last_night_desc, "field 'tv_last_night_desc'", TextView.class);
    target.tv_today_wake_desc = Utils.findRequiredViewAsType(source, R.id.tv_today_wake_desc, "field 'tv_today_wake_desc'", TextView.class);
    target.tv_wake_times_desc = Utils.findRequiredViewAsType(source, R.id.tv_wake_times_desc, "field 'tv_wake_times_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepStatisticsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    // After this the fragment's view fields are null, so code such as showRestData or
    // sportsAllStatisticsResult that writes to them must not run after unbind.
    target.mTotalActionBarchart = null;
    target.tv_day_sleep = null;
    target.tv_deep_sleep = null;
    target.tv_shallow_sleep = null;
    target.tv_last_night = null;
    target.tv_today_wake = null;
    target.tv_wake_times = null;
    target.tv_day_sleep_desc = null;
    target.tv_deep_sleep_desc = null;
    target.tv_shallow_sleep_desc = null;
    target.tv_last_night_desc = null;
    target.tv_today_wake_desc = null;
    target.tv_wake_times_desc = null;
  }
}
