/*
 * Binds the fragment's chart and its three total text views to its fields by id, and clears them
 * on unbind. Unlike the activity binding, it sets no click listeners and calls no base binding.
 * Every lookup is required, so a missing or wrongly typed view fails at bind time with the quoted
 * field name.
 */
package com.prinero.yijian.mvp.ui.blacelet.stepstatistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.view.BarChartView;

public class BraceletStepStaDayFragment_ViewBinding implements Unbinder {
  private BraceletStepStaDayFragment target;

  @UiThread
  public BraceletStepStaDayFragment_ViewBinding(BraceletStepStaDayFragment target,
      View source) {
    this.target = target;

    target.mTotalActionBarchart = Utils.findRequiredViewAsType(source, R.id.total_action_barchart, "field 'mTotalActionBarchart'", BarChartView.class);
    target.tv_steps = Utils.findRequiredViewAsType(source, R.id.tv_steps, "field 'tv_steps'", TextView.class);
    target.tv_kilometer = Utils.findRequiredViewAsType(source, R.id.tv_kilometer, "field 'tv_kilometer'", TextView.class);
    target.tv_kilocalorie = Utils.findRequiredViewAsType(source, R.id.tv_kilocalorie, "field 'tv_kilocalorie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BraceletStepStaDayFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so any later access to them gets null.
    target.mTotalActionBarchart = null;
    target.tv_steps = null;
    target.tv_kilometer = null;
    target.tv_kilocalorie = null;
  }
}
