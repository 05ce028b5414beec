/*
 * Looks up eight views by id in an inflated root and stores them in HomeFragment's fields; unbind
 * sets those fields back to null, and no listeners are attached. The constructor must run first,
 * on the UI thread. unbind may be called once: a second call throws IllegalStateException because
 * the stored target is cleared at its start.
 */
package com.prinero.yijian.mvp.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prinero.yijian.R;
import com.prinero.yijian.view.lazypager.LazyViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent from source
    // or is not of the requested class.
    target.mWeatherImg = Utils.findRequiredViewAsType(source, R.id.weather_img, "field 'mWeatherImg'", ImageView.class);
    target.mWeatherTemperature = Utils.findRequiredViewAsType(source, R.id.weather_Temperature, "field 'mWeatherTemperature'", TextView.class);
    target.mWeatherAir = Utils.findRequiredViewAsType(source, R.id.weather_air, "field 'mWeatherAir'", TextView.class);
    target.mWeatherInfo = Utils.findRequiredViewAsType(source, R.id.weather_info, "field 'mWeatherInfo'", LinearLayout.class);
    target.mWeatherRefresh = Utils.findRequiredViewAsType(source, R.id.weather_refresh, "field 'mWeatherRefresh'", ImageView.class);
    target.mStepCount = Utils.findRequiredViewAsType(source, R.id.step_count, "field 'mStepCount'", TextView.class);
    target.mHomeTabs = Utils.findRequiredViewAsType(source, R.id.home_tabs, "field 'mHomeTabs'", SlidingTabLayout.class);
    target.mHomeTabPager = Utils.findRequiredViewAsType(source, R.id.home_tab_pager, "field 'mHomeTabPager'", LazyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind fails fast instead of running twice.
    this.target = null;

    target.mWeatherImg = null;
    target.mWeatherTemperature = null;
    target.mWeatherAir = null;
    target.mWeatherInfo = null;
    target.mWeatherRefresh = null;
    target.mStepCount = null;
    target.mHomeTabs = null;
    target.mHomeTabPager = null;
  }
}
