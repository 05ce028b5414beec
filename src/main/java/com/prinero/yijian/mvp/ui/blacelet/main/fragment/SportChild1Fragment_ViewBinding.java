/*
 * Connects SportChild1Fragment to its layout. The constructor looks up the required views, stores
 * them in the fragment's fields, and routes clicks on the status label and the go button to
 * onViewClicked through debouncing listeners. unbind reverses this once, and a second call throws
 * IllegalStateException.
 */
package com.prinero.yijian.mvp.ui.blacelet.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.prinero.yijian.R;

public class SportChild1Fragment_ViewBinding implements Unbinder {
  private SportChild1Fragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewBraceletStatus;

  private View viewGo;

  @UiThread
  public SportChild1Fragment_ViewBinding(final SportChild1Fragment target, View source) {
    this.target = target;

    View view;
    // A missing view throws; the text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_bracelet_status, "field 'tv_bracelet_status' and method 'onViewClicked'");
    target.tv_bracelet_status = Utils.castView(view, R.id.tv_bracelet_status, "field 'tv_bracelet_status'", TextView.class);
    viewBraceletStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWeatherIcon = Utils.findRequiredViewAsType(source, R.id.weather_img, "field 'ivWeatherIcon'", ImageView.class);
    target.tvWeatherTemperature = Utils.findRequiredViewAsType(source, R.id.weather_Temperature, "field 'tvWeatherTemperature'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", TextureMapView.class);
    // The go button is found only to attach its click handler; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onViewClicked'");
    viewGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SportChild1Fragment target = this.target;
    // Clearing target first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bracelet_status = null;
    target.ivWeatherIcon = null;
    target.tvWeatherTemperature = null;
    target.mMapView = null;

    viewBraceletStatus.setOnClickListener(null);
    viewBraceletStatus = null;
    viewGo.setOnClickListener(null);
    viewGo = null;
  }
}
