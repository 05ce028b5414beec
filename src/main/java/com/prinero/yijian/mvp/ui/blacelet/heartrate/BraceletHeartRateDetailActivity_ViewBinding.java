/*
 * Wires the heart-rate detail activity's views into its fields with ButterKnife and clears them
 * again. The constructor looks up a title, six groups of one ProgressBar and two TextViews, and a
 * scope TextView, each required to exist with the named type. unbind() may be called at most once,
 * and afterwards every bound field is null.
 */
package com.prinero.yijian.mvp.ui.blacelet.heartrate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class BraceletHeartRateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind(); a null value marks the bindings as already
   * cleared.
   */
  private BraceletHeartRateDetailActivity target;

  @UiThread
  public BraceletHeartRateDetailActivity_ViewBinding(BraceletHeartRateDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set for the
    // required lookups below to find their views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletHeartRateDetailActivity_ViewBinding(BraceletHeartRateDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the requested
    // class, so a layout edit that drops one of these ids fails at bind time rather than later.
    target.tv_bracelet_title = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_title, "field 'tv_bracelet_title'", TextView.class);
    target.pb1 = Utils.findRequiredViewAsType(source, R.id.pb1, "field 'pb1'", ProgressBar.class);
    target.tv_pbtext1 = Utils.findRequiredViewAsType(source, R.id.tv_pbtext1, "field 'tv_pbtext1'", TextView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.pb2 = Utils.findRequiredViewAsType(source, R.id.pb2, "field 'pb2'", ProgressBar.class);
    target.tv_pbtext2 = Utils.findRequiredViewAsType(source, R.id.tv_pbtext2, "field 'tv_pbtext2'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.pb3 = Utils.findRequiredViewAsType(source, R.id.pb3, "field 'pb3'", ProgressBar.class);
    target.tv_pbtext3 = Utils.findRequiredViewAsType(source, R.id.tv_pbtext3, "field 'tv_pbtext3'", TextView.class);
    target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
    target.pb4 = Utils.findRequiredViewAsType(source, R.id.pb4, "field 'pb4'", ProgressBar.class);
    target.tv_pbtext4 = Utils.findRequiredViewAsType(source, R.id.tv_pbtext4, "field 'tv_pbtext4'", TextView.class);
    target.tv_time4 = Utils.findRequiredViewAsType(source, R.id.tv_time4, "field 'tv_time4'", TextView.class);
    target.pb5 = Utils.findRequiredViewAsType(source, R.id.pb5, "field 'pb5'", ProgressBar.class);
    target.tv_pbtext5 = Utils.findRequiredViewAsType(source, R.id.tv_pbtext5, "field 'tv_pbtext5'", TextView.class);
    target.tv_time5 = Utils.findRequiredViewAsType(source, R.id.tv_time5, "field 'tv_time5'", TextView.class);
    target.pb6 = Utils.findRequiredViewAsType(source, R.id.pb6, "field 'pb6'", ProgressBar.class);
    target.tv_pbtext6 = Utils.findRequiredViewAsType(source, R.id.tv_pbtext6, "field 'tv_pbtext6'", TextView.class);
    target.tv_time6 = Utils.findRequiredViewAsType(source, R.id.tv_time6, "field 'tv_time6'", TextView.class);
    // The field tv_hearate_scope is filled from the view with id tv_center_date, not from an id of
    // the same name; the quoted field name is used only in the error message.
    target.tv_hearate_scope = Utils.findRequiredViewAsType(source, R.id.tv_center_date, "field 'tv_hearate_scope'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BraceletHeartRateDetailActivity target = this.target;
    // Reading and nulling target before clearing the fields makes a second call throw instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bracelet_title = null;
    target.pb1 = null;
    target.tv_pbtext1 = null;
    target.tv_time1 = null;
    target.pb2 = null;
    target.tv_pbtext2 = null;
    target.tv_time2 = null;
    target.pb3 = null;
    target.tv_pbtext3 = null;
    target.tv_time3 = null;
    target.pb4 = null;
    target.tv_pbtext4 = null;
    target.tv_time4 = null;
    target.pb5 = null;
    target.tv_pbtext5 = null;
    target.tv_time5 = null;
    target.pb6 = null;
    target.tv_pbtext6 = null;
    target.tv_time6 = null;
    target.tv_hearate_scope = null;
  }
}
