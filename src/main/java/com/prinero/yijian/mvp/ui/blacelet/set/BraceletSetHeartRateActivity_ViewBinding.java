/*
 * Assigns the heart-rate screen's title, right-hand text, two switch rows and progress view to the
 * activity's fields from views found by id, and nulls them on unbind. The single-argument
 * constructor uses the window's decor view as the search root, so the content view must already be
 * set. unbind clears the stored target first, so a second call throws IllegalStateException and
 * does not touch the activity.
 */
package com.prinero.yijian.mvp.ui.blacelet.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.main.view.BraceletSetItemLayout;
import com.prinero.yijian.widget.NumProgressView;

public class BraceletSetHeartRateActivity_ViewBinding implements Unbinder {
  private BraceletSetHeartRateActivity target;

  @UiThread
  public BraceletSetHeartRateActivity_ViewBinding(BraceletSetHeartRateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletSetHeartRateActivity_ViewBinding(BraceletSetHeartRateActivity target,
      View source) {
    this.target = target;

    target.tv_bracelet_title = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_title, "field 'tv_bracelet_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.bsl_item1 = Utils.findRequiredViewAsType(source, R.id.bsl_item1, "field 'bsl_item1'", BraceletSetItemLayout.class);
    target.bsl_item2 = Utils.findRequiredViewAsType(source, R.id.bsl_item2, "field 'bsl_item2'", BraceletSetItemLayout.class);
    // A layout that lacks any of these ids, or holds another view type under one, makes the
    // constructor fail with an error naming the quoted field.
    target.npv_view_heart = Utils.findRequiredViewAsType(source, R.id.npv_view_heart, "field 'npv_view_heart'", NumProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BraceletSetHeartRateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bracelet_title = null;
    target.tv_right = null;
    target.bsl_item1 = null;
    target.bsl_item2 = null;
    target.npv_view_heart = null;
  }
}
