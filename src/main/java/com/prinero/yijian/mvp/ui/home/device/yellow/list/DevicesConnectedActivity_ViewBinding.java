/*
 * Connects DevicesConnectedActivity's bound fields and click method to its views. The constructor
 * finds the icon, signal and MAC views by id and puts a debouncing listener on tv_operate that
 * calls onViewClicked. unbind clears those fields and the listener, and a second unbind throws
 * IllegalStateException.
 */
package com.prinero.yijian.mvp.ui.home.device.yellow.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class DevicesConnectedActivity_ViewBinding implements Unbinder {
  private DevicesConnectedActivity target;

  private View tvOperateView;

  @UiThread
  public DevicesConnectedActivity_ViewBinding(DevicesConnectedActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevicesConnectedActivity_ViewBinding(final DevicesConnectedActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type.
    target.iv_device_icon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'iv_device_icon'", ImageView.class);
    target.iv_signal_flag = Utils.findRequiredViewAsType(source, R.id.iv_signal_flag, "field 'iv_signal_flag'", ImageView.class);
    target.tv_device_mac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tv_device_mac'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onViewClicked'");
    // Keeps the tv_operate view so unbind can remove its listener.
    tvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesConnectedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.iv_device_icon = null;
    target.iv_signal_flag = null;
    target.tv_device_mac = null;

    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
  }
}
