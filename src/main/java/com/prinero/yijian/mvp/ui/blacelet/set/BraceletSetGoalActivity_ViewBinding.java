/*
 * Binds the goal activity's title, step label, submit button and scale chart by ID, and sends the
 * submit button's clicks to onViewClicked. Clicks go through a debouncing listener that drops
 * rapid repeat clicks. The button view is kept so unbind can detach that listener.
 */
package com.prinero.yijian.mvp.ui.blacelet.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.widget.ScaleChartView;

public class BraceletSetGoalActivity_ViewBinding implements Unbinder {
  private BraceletSetGoalActivity target;

  /**
   * Kept apart from target.tv_submit so the listener can still be removed after the target's
   * fields are nulled.
   */
  private View tvSubmitView;

  @UiThread
  public BraceletSetGoalActivity_ViewBinding(BraceletSetGoalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletSetGoalActivity_ViewBinding(final BraceletSetGoalActivity target, View source) {
    this.target = target;

    target.tv_bracelet_title = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_title, "field 'tv_bracelet_title'", TextView.class);
    target.tv_steps = Utils.findRequiredViewAsType(source, R.id.tv_steps, "field 'tv_steps'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // The anonymous listener captures target, which is why that parameter is declared final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scv_view = Utils.findRequiredViewAsType(source, R.id.scv_view, "field 'scv_view'", ScaleChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BraceletSetGoalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bracelet_title = null;
    target.tv_steps = null;
    target.tv_submit = null;
    target.scv_view = null;

    // Detaching the listener releases its reference to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
