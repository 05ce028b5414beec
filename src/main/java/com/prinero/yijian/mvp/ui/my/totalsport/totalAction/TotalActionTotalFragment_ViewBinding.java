/*
 * Binds the fragment's view fields to views found in its inflated layout, and clears them again on
 * unbind.
 */
package com.prinero.yijian.mvp.ui.my.totalsport.totalAction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class TotalActionTotalFragment_ViewBinding implements Unbinder {
  private TotalActionTotalFragment target;

  /**
   * Each lookup throws if the layout lacks the id or the view has another type, and the
   * description string names the field in that error; rclv has an empty description.
   */
  @UiThread
  public TotalActionTotalFragment_ViewBinding(TotalActionTotalFragment target,
      View source) {
    this.target = target;

    target.totalTotalDays = Utils.findRequiredViewAsType(source, R.id.total_total_days, "field 'totalTotalDays'", TextView.class);
    target.totalTotalAllLl = Utils.findRequiredViewAsType(source, R.id.total_total_all_ll, "field 'totalTotalAllLl'", LinearLayout.class);
    target.totalTotalK = Utils.findRequiredViewAsType(source, R.id.total_total_k, "field 'totalTotalK'", TextView.class);
    target.totalTotalTime = Utils.findRequiredViewAsType(source, R.id.total_total_time, "field 'totalTotalTime'", TextView.class);
    target.totalTotalSpeed = Utils.findRequiredViewAsType(source, R.id.total_total_speed, "field 'totalTotalSpeed'", TextView.class);
    target.totalTotalRunLl = Utils.findRequiredViewAsType(source, R.id.total_total_run_ll, "field 'totalTotalRunLl'", LinearLayout.class);
    target.totalKilometer = Utils.findRequiredViewAsType(source, R.id.total_kilometer, "field 'totalKilometer'", TextView.class);
    target.totalTotalMin = Utils.findRequiredViewAsType(source, R.id.total_total_min, "field 'totalTotalMin'", TextView.class);
    target.totalTotalCal = Utils.findRequiredViewAsType(source, R.id.total_total_cal, "field 'totalTotalCal'", TextView.class);
    target.rclv = Utils.findRequiredViewAsType(source, R.id.rclv, "", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalActionTotalFragment target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    // After this, every bound field of the fragment is null, so code that touches the views once
    // unbind has run gets a NullPointerException.
    target.totalTotalDays = null;
    target.totalTotalAllLl = null;
    target.totalTotalK = null;
    target.totalTotalTime = null;
    target.totalTotalSpeed = null;
    target.totalTotalRunLl = null;
    target.totalKilometer = null;
    target.totalTotalMin = null;
    target.totalTotalCal = null;
    target.rclv = null;
  }
}
