/*
 * Finds the title text and switch row by id and assigns them to the goal-reached activity's
 * fields, then clears both on unbind. Without a source view, the window's decor view is searched.
 * After unbind the target is null, so calling unbind again throws IllegalStateException instead of
 * clearing twice.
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

public class BraceletSetReachStandardActivity_ViewBinding implements Unbinder {
  private BraceletSetReachStandardActivity target;

  @UiThread
  public BraceletSetReachStandardActivity_ViewBinding(BraceletSetReachStandardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletSetReachStandardActivity_ViewBinding(BraceletSetReachStandardActivity target,
      View source) {
    this.target = target;

    target.tv_bracelet_title = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_title, "field 'tv_bracelet_title'", TextView.class);
    // A missing id or a view of another type fails here, with the quoted field name in the error.
    target.bsl_item1 = Utils.findRequiredViewAsType(source, R.id.bsl_item1, "field 'bsl_item1'", BraceletSetItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BraceletSetReachStandardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bracelet_title = null;
    target.bsl_item1 = null;
  }
}
