/*
 * Assigns the activity's recyclerView field from the view with id recyclerView inside a source
 * view, and clears it again on unbind. The one-argument constructor searches the window's decor
 * view, so the content view must already be set.
 */
package com.prinero.yijian.mvp.ui.blacelet.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class BraceletSetSelWeekdayActivity_ViewBinding implements Unbinder {
  private BraceletSetSelWeekdayActivity target;

  @UiThread
  public BraceletSetSelWeekdayActivity_ViewBinding(BraceletSetSelWeekdayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletSetSelWeekdayActivity_ViewBinding(BraceletSetSelWeekdayActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BraceletSetSelWeekdayActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
