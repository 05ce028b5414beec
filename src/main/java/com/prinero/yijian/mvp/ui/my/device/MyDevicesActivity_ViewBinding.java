/*
 * Binds MyDevicesActivity's four view fields to the views with matching ids, and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType fails if a view is missing or has the wrong type, and names the field in
 * its message.
 */
package com.prinero.yijian.mvp.ui.my.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class MyDevicesActivity_ViewBinding implements Unbinder {
  private MyDevicesActivity target;

  @UiThread
  public MyDevicesActivity_ViewBinding(MyDevicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDevicesActivity_ViewBinding(MyDevicesActivity target, View source) {
    this.target = target;

    target.ll_hisotry = Utils.findRequiredViewAsType(source, R.id.ll_hisotry, "field 'll_hisotry'", LinearLayout.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.ll_new_link = Utils.findRequiredViewAsType(source, R.id.ll_new_link, "field 'll_new_link'", LinearLayout.class);
    target.rv_new_link = Utils.findRequiredViewAsType(source, R.id.rv_new_link, "field 'rv_new_link'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDevicesActivity target = this.target;
    // The first unbind sets target to null, so a second unbind throws. After unbind, the
    // activity's four view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_hisotry = null;
    target.rv_history = null;
    target.ll_new_link = null;
    target.rv_new_link = null;
  }
}
