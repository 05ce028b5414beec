/*
 * Binds the notification activity's title and nine switch rows to views found by ID under a source
 * view, and clears those fields on unbind. The one-argument constructor searches the window's
 * decor view, so the layout must already be inflated into the window. Each lookup is required: a
 * missing or wrongly typed view throws at once instead of leaving a field null.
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

public class BraceletSetAppNotificationActivity_ViewBinding implements Unbinder {
  /**
   * Set while the binding is live; null after unbind marks the binding as spent.
   */
  private BraceletSetAppNotificationActivity target;

  @UiThread
  public BraceletSetAppNotificationActivity_ViewBinding(BraceletSetAppNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletSetAppNotificationActivity_ViewBinding(BraceletSetAppNotificationActivity target,
      View source) {
    this.target = target;

    target.tv_bracelet_title = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_title, "field 'tv_bracelet_title'", TextView.class);
    target.bsl_item1 = Utils.findRequiredViewAsType(source, R.id.bsl_item1, "field 'bsl_item1'", BraceletSetItemLayout.class);
    target.bsl_item2 = Utils.findRequiredViewAsType(source, R.id.bsl_item2, "field 'bsl_item2'", BraceletSetItemLayout.class);
    target.bsl_item3 = Utils.findRequiredViewAsType(source, R.id.bsl_item3, "field 'bsl_item3'", BraceletSetItemLayout.class);
    target.bsl_item4 = Utils.findRequiredViewAsType(source, R.id.bsl_item4, "field 'bsl_item4'", BraceletSetItemLayout.class);
    target.bsl_item5 = Utils.findRequiredViewAsType(source, R.id.bsl_item5, "field 'bsl_item5'", BraceletSetItemLayout.class);
    target.bsl_item6 = Utils.findRequiredViewAsType(source, R.id.bsl_item6, "field 'bsl_item6'", BraceletSetItemLayout.class);
    target.bsl_item7 = Utils.findRequiredViewAsType(source, R.id.bsl_item7, "field 'bsl_item7'", BraceletSetItemLayout.class);
    target.bsl_item8 = Utils.findRequiredViewAsType(source, R.id.bsl_item8, "field 'bsl_item8'", BraceletSetItemLayout.class);
    target.bsl_item9 = Utils.findRequiredViewAsType(source, R.id.bsl_item9, "field 'bsl_item9'", BraceletSetItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BraceletSetAppNotificationActivity target = this.target;
    // A second unbind throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbinding is done.
    target.tv_bracelet_title = null;
    target.bsl_item1 = null;
    target.bsl_item2 = null;
    target.bsl_item3 = null;
    target.bsl_item4 = null;
    target.bsl_item5 = null;
    target.bsl_item6 = null;
    target.bsl_item7 = null;
    target.bsl_item8 = null;
    target.bsl_item9 = null;
  }
}
