/*
 * Binds the call-reminder activity's title and its single switch row by ID, and nulls both fields
 * on unbind. Passing only the activity searches its decor view, and a second unbind throws
 * IllegalStateException.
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

public class BraceletSetCallReminderActivity_ViewBinding implements Unbinder {
  private BraceletSetCallReminderActivity target;

  @UiThread
  public BraceletSetCallReminderActivity_ViewBinding(BraceletSetCallReminderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletSetCallReminderActivity_ViewBinding(BraceletSetCallReminderActivity target,
      View source) {
    this.target = target;

    // The lookup throws with a message naming the field if the ID is absent or the view has a
    // different type.
    target.tv_bracelet_title = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_title, "field 'tv_bracelet_title'", TextView.class);
    target.bsl_item1 = Utils.findRequiredViewAsType(source, R.id.bsl_item1, "field 'bsl_item1'", BraceletSetItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BraceletSetCallReminderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bracelet_title = null;
    target.bsl_item1 = null;
  }
}
