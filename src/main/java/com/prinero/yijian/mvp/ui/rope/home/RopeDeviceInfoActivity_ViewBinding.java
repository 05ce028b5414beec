/*
 * Binds the activity's two device info rows by looking each one up by id in a given view and
 * casting it to the row type, and clears both fields again on unbind. A missing id or a view of
 * the wrong type makes the lookup throw, and a binding can be unbound only once.
 */
package com.prinero.yijian.mvp.ui.rope.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.common.widget.PersonInfoItemLayout;
import com.prinero.yijian.R;

public class RopeDeviceInfoActivity_ViewBinding implements Unbinder {
  private RopeDeviceInfoActivity target;

  @UiThread
  public RopeDeviceInfoActivity_ViewBinding(RopeDeviceInfoActivity target) {
    // Without an explicit root, views are looked up in the activity's window decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RopeDeviceInfoActivity_ViewBinding(RopeDeviceInfoActivity target, View source) {
    this.target = target;

    target.mPiilDeviceAddress = Utils.findRequiredViewAsType(source, R.id.piil_device_address, "field 'mPiilDeviceAddress'", PersonInfoItemLayout.class);
    target.mPiilDeviceModel = Utils.findRequiredViewAsType(source, R.id.piil_device_model, "field 'mPiilDeviceModel'", PersonInfoItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RopeDeviceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPiilDeviceAddress = null;
    target.mPiilDeviceModel = null;
  }
}
