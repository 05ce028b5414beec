/*
 * Binds the report activity's views by id. The constructor casts six found views into the
 * activity's fields and gives the submit and share views debouncing click listeners, both of which
 * call onViewClicked. unbind clears those fields, removes the listeners and drops the activity,
 * and a second call throws.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.github.mikephil.charting.charts.LineChart;
import com.prinero.yijian.R;

public class BraceletSprotReportOutdoorActivity_ViewBinding implements Unbinder {
  private BraceletSprotReportOutdoorActivity target;

  private View view2131298690;

  private View view2131297200;

  @UiThread
  public BraceletSprotReportOutdoorActivity_ViewBinding(BraceletSprotReportOutdoorActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletSprotReportOutdoorActivity_ViewBinding(final BraceletSprotReportOutdoorActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has a different type, so binding fails
    // at once.
    target.tv_kilometer = Utils.findRequiredViewAsType(source, R.id.tv_kilometer, "field 'tv_kilometer'", TextView.class);
    target.tv_top1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'tv_top1'", TextView.class);
    target.tv_top2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'tv_top2'", TextView.class);
    target.tv_top3 = Utils.findRequiredViewAsType(source, R.id.tv_top3, "field 'tv_top3'", TextView.class);
    target.lc_chart_step = Utils.findRequiredViewAsType(source, R.id.lc_chart_step, "field 'lc_chart_step'", LineChart.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    // Kept so unbind can remove the listener later.
    view2131298690 = view;
    // Clicks that come in too quickly after an earlier one are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BraceletSprotReportOutdoorActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_kilometer = null;
    target.tv_top1 = null;
    target.tv_top2 = null;
    target.tv_top3 = null;
    target.lc_chart_step = null;
    target.mMapView = null;

    // Removing the listeners drops their references to the activity.
    view2131298690.setOnClickListener(null);
    view2131298690 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
  }
}
