/*
 * Butter Knife binding for SplashActivity. The constructor looks up the skip label and the ad view
 * in the source view and assigns them to the activity's fields, and it fails if either id is
 * missing or has the wrong type. unbind sets those fields to null.
 */
package com.prinero.yijian.mvp.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

import pl.droidsonroids.gif.GifImageView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mSplashSkipTime = Utils.findRequiredViewAsType(source, R.id.splash_skip_time, "field 'mSplashSkipTime'", TextView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashSkipTime = null;
    target.mAdView = null;
  }
}
