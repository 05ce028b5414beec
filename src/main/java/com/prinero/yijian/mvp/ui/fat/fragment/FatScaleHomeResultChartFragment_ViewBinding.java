/*
 * Connects the chart fragment's seven view fields to views in its inflated layout and clears them
 * again. The constructor looks up each id in the source view and fails if a view is missing or has
 * the wrong type. unbind nulls the same fields and works only once, throwing IllegalStateException
 * on a second call.
 */
package com.prinero.yijian.mvp.ui.fat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class FatScaleHomeResultChartFragment_ViewBinding implements Unbinder {
  private FatScaleHomeResultChartFragment target;

  @UiThread
  public FatScaleHomeResultChartFragment_ViewBinding(FatScaleHomeResultChartFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // message names the field.
    target.mChartTabLayout = Utils.findRequiredViewAsType(source, R.id.chart_tab_layout, "field 'mChartTabLayout'", TabLayout.class);
    target.mDayChartRb = Utils.findRequiredViewAsType(source, R.id.day_chart_rb, "field 'mDayChartRb'", RadioButton.class);
    target.mWeekChartRb = Utils.findRequiredViewAsType(source, R.id.week_chart_rb, "field 'mWeekChartRb'", RadioButton.class);
    target.mMonthChartRb = Utils.findRequiredViewAsType(source, R.id.month_chart_rb, "field 'mMonthChartRb'", RadioButton.class);
    target.mChartLl = Utils.findRequiredViewAsType(source, R.id.chart_ll, "field 'mChartLl'", LinearLayout.class);
    target.mAverageWeightTv = Utils.findRequiredViewAsType(source, R.id.average_weight_tv, "field 'mAverageWeightTv'", TextView.class);
    target.mChangeWeightTv = Utils.findRequiredViewAsType(source, R.id.change_weight_tv, "field 'mChangeWeightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FatScaleHomeResultChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    // Each field bound in the constructor is nulled here, so the fragment keeps no views after
    // unbinding.
    target.mChartTabLayout = null;
    target.mDayChartRb = null;
    target.mWeekChartRb = null;
    target.mMonthChartRb = null;
    target.mChartLl = null;
    target.mAverageWeightTv = null;
    target.mChangeWeightTv = null;
  }
}
