/*
 * Connects `BraceletLastNightActivity` to its layout with ButterKnife. Each view is looked up by
 * id under a root view and stored in the activity's field. The right icon and both date arrows get
 * debouncing click listeners that all call `onViewClicked`. The three clickable views are kept so
 * that `unbind` can detach their listeners. `unbind` clears every field once, and a second call
 * throws.
 */
package com.prinero.yijian.mvp.ui.blacelet.sleep;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.sleep.view.SleepChartLineView;

public class BraceletLastNightActivity_ViewBinding implements Unbinder {
  /**
   * Held until `unbind`; null here marks the bindings as cleared.
   */
  private BraceletLastNightActivity target;

  /**
   * The `iv_right` view, kept only so that `unbind` can remove its listener.
   */
  private View view2131297186;

  /**
   * The `iv_date_left` view, kept for listener removal in `unbind`.
   */
  private View view2131297116;

  /**
   * The `iv_date_right` view, kept for listener removal in `unbind`.
   */
  private View view2131297117;

  @UiThread
  public BraceletLastNightActivity_ViewBinding(BraceletLastNightActivity target) {
    // Searches from the window's decor view, so it must run after the content view is set; any
    // required id that is missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletLastNightActivity_ViewBinding(final BraceletLastNightActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_bracelet_title = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_title, "field 'tv_bracelet_title'", TextView.class);
    // `iv_right` is found once and used both for the field and for the click listener, and the
    // description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view2131297186 = view;
    // The debouncing listener filters rapid repeat taps before they reach `onViewClicked`, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_steps_statistics = Utils.findRequiredViewAsType(source, R.id.tv_steps_statistics, "field 'tv_steps_statistics'", TextView.class);
    target.tv_item_sta = Utils.findRequiredViewAsType(source, R.id.tv_item_sta, "field 'tv_item_sta'", TextView.class);
    target.tv_sleep_deep = Utils.findRequiredViewAsType(source, R.id.tv_sleep_deep, "field 'tv_sleep_deep'", TextView.class);
    target.tv_sleep_shallow = Utils.findRequiredViewAsType(source, R.id.tv_sleep_shallow, "field 'tv_sleep_shallow'", TextView.class);
    target.tv_sleep_wake = Utils.findRequiredViewAsType(source, R.id.tv_sleep_wake, "field 'tv_sleep_wake'", TextView.class);
    target.tv_weight1 = Utils.findRequiredViewAsType(source, R.id.tv_weight1, "field 'tv_weight1'", TextView.class);
    target.tv_weight2 = Utils.findRequiredViewAsType(source, R.id.tv_weight2, "field 'tv_weight2'", TextView.class);
    target.tv_weight3 = Utils.findRequiredViewAsType(source, R.id.tv_weight3, "field 'tv_weight3'", TextView.class);
    target.tv_sleep_deep_bo = Utils.findRequiredViewAsType(source, R.id.tv_sleep_deep_bo, "field 'tv_sleep_deep_bo'", TextView.class);
    target.tv_sleep_shallow_bo = Utils.findRequiredViewAsType(source, R.id.tv_sleep_shallow_bo, "field 'tv_sleep_shallow_bo'", TextView.class);
    target.tv_sleep_item1 = Utils.findRequiredViewAsType(source, R.id.tv_sleep_item1, "field 'tv_sleep_item1'", TextView.class);
    target.tv_sleep_item2 = Utils.findRequiredViewAsType(source, R.id.tv_sleep_item2, "field 'tv_sleep_item2'", TextView.class);
    target.tv_sleep_item3 = Utils.findRequiredViewAsType(source, R.id.tv_sleep_item3, "field 'tv_sleep_item3'", TextView.class);
    target.tv_sleep_item4 = Utils.findRequiredViewAsType(source, R.id.tv_sleep_item4, "field 'tv_sleep_item4'", TextView.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'chartView'", SleepChartLineView.class);
    target.tv_center_date = Utils.findRequiredViewAsType(source, R.id.tv_center_date, "field 'tv_center_date'", TextView.class);
    // The date arrows are bound only for the click method, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_date_left, "method 'onViewClicked'");
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date_right, "method 'onViewClicked'");
    view2131297117 = view;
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
    BraceletLastNightActivity target = this.target;
    // Reading the target before clearing it makes a second call fail instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bracelet_title = null;
    target.iv_right = null;
    target.tv_steps_statistics = null;
    target.tv_item_sta = null;
    target.tv_sleep_deep = null;
    target.tv_sleep_shallow = null;
    target.tv_sleep_wake = null;
    target.tv_weight1 = null;
    target.tv_weight2 = null;
    target.tv_weight3 = null;
    target.tv_sleep_deep_bo = null;
    target.tv_sleep_shallow_bo = null;
    target.tv_sleep_item1 = null;
    target.tv_sleep_item2 = null;
    target.tv_sleep_item3 = null;
    target.tv_sleep_item4 = null;
    target.chartView = null;
    target.tv_center_date = null;

    // Detaching the listeners drops the anonymous listeners, which each hold a reference to the
    // activity.
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
  }
}
