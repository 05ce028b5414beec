/*
 * Binds BraceletRealTimeMActivity's text views and MapView by id into its fields.
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type. Clicks on the
 * close icon are routed to onViewClicked through a debouncing listener. unbind nulls those fields
 * and detaches the listener, and it can succeed only once.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.prinero.yijian.R;

public class BraceletRealTimeMActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BraceletRealTimeMActivity target;

  /**
   * The close icon is kept so unbind can remove its click listener.
   */
  private View view7f090848;

  @UiThread
  public BraceletRealTimeMActivity_ViewBinding(BraceletRealTimeMActivity target) {
    // Without an explicit root, views are looked up in the Activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletRealTimeMActivity_ViewBinding(final BraceletRealTimeMActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_kilometer = Utils.findRequiredViewAsType(source, R.id.tv_kilometer, "field 'tv_kilometer'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    target.tv_cal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tv_cal'", TextView.class);
    target.tv_test_dis = Utils.findRequiredViewAsType(source, R.id.tv_test_dis, "field 'tv_test_dis'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f090848 = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding the click to the
    // Activity.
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
    BraceletRealTimeMActivity target = this.target;
    // A second unbind throws instead of silently passing over the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_kilometer = null;
    target.tv_time = null;
    target.tv_speed = null;
    target.tv_cal = null;
    target.tv_test_dis = null;
    target.mMapView = null;

    view7f090848.setOnClickListener(null);
    view7f090848 = null;
  }
}
