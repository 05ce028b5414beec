/*
 * Binds the two chart views of BraceletHeartChangeStaActivity by id when the binding is built, and
 * clears them in unbind.
 */
package com.prinero.yijian.mvp.ui.blacelet.hchangestatistic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.prinero.yijian.R;

public class BraceletHeartChangeStaActivity_ViewBinding implements Unbinder {
  private BraceletHeartChangeStaActivity target;

  @UiThread
  public BraceletHeartChangeStaActivity_ViewBinding(BraceletHeartChangeStaActivity target) {
    // Uses the activity's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletHeartChangeStaActivity_ViewBinding(BraceletHeartChangeStaActivity target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view is not a
    // LineChart, so the layout must contain both charts.
    target.heartChart1 = Utils.findRequiredViewAsType(source, R.id.lc_heart_chart1, "field 'heartChart1'", LineChart.class);
    target.heartChart2 = Utils.findRequiredViewAsType(source, R.id.lc_heart_chart2, "field 'heartChart2'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BraceletHeartChangeStaActivity target = this.target;
    // A second unbind call throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heartChart1 = null;
    target.heartChart2 = null;
  }
}
