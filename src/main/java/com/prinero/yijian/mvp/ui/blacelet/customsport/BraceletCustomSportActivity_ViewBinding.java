/*
 * Binds the custom-sport screen's views to its fields and routes both the previous and next
 * buttons to onViewClicked. The constructor looks up every required view under the source view and
 * stores the two clickable ones so that unbind can remove their listeners. unbind nulls every
 * bound field and may run only once per binding.
 */
package com.prinero.yijian.mvp.ui.blacelet.customsport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class BraceletCustomSportActivity_ViewBinding implements Unbinder {
  private BraceletCustomSportActivity target;

  /**
   * vie holds tv_next and vie2 holds tv_pre. They are kept only so unbind can detach the
   * listeners.
   */
  private View vie;
  private View vie2;
  @UiThread
  public BraceletCustomSportActivity_ViewBinding(BraceletCustomSportActivity target) {
    // For an activity, the bindings are searched for under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletCustomSportActivity_ViewBinding(final BraceletCustomSportActivity target,
                                                 View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    vie = view;
    // ButterKnife's debouncing listener drops a second click that arrives too soon after the
    // first, so one rapid tap cannot advance two stages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_low_heart = Utils.findRequiredViewAsType(source, R.id.et_low_heart, "field 'et_low_heart'", EditText.class);
    target.et_high_heart = Utils.findRequiredViewAsType(source, R.id.et_high_heart, "field 'et_high_heart'", EditText.class);
    target.et_kilometer = Utils.findRequiredViewAsType(source, R.id.et_kilometer, "field 'et_kilometer'", EditText.class);
    target.et_slope = Utils.findRequiredViewAsType(source, R.id.et_slope, "field 'et_slope'", EditText.class);
    target.et_continue_time = Utils.findRequiredViewAsType(source, R.id.et_continue_time, "field 'et_continue_time'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pre, "method 'onViewClicked'");
    vie2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list is built in order tv_number1 to tv_number4, which fixes the index-to-stage mapping
    // that curPos relies on.
    target.tvSchemes = Utils.listOf(
            Utils.findRequiredViewAsType(source, R.id.tv_number1, "field 'tvSchemes'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_number2, "field 'tvSchemes'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_number3, "field 'tvSchemes'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_number4, "field 'tvSchemes'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    BraceletCustomSportActivity target = this.target;
    // A second unbind call fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_next = null;
    target.et_low_heart = null;
    target.et_high_heart = null;
    target.et_kilometer = null;
    target.et_slope = null;
    target.et_continue_time = null;
    target.tvSchemes = null;

    vie.setOnClickListener(null);
    vie = null;
    vie2.setOnClickListener(null);
    vie2 = null;
  }
}
