/*
 * Finds the network layout and the operate TextView in the fragment's root view and assigns them
 * to the fragment. Either lookup throws if its id is missing or has the wrong class. unbind nulls
 * both fields and the target, and a second call throws.
 */
package com.prinero.yijian.mvp.ui.my.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class MyActivitiesFragment_ViewBinding implements Unbinder {
  private MyActivitiesFragment target;

  @UiThread
  public MyActivitiesFragment_ViewBinding(MyActivitiesFragment target, View source) {
    // source must be the fragment's inflated root containing both ids.
    this.target = target;

    target.llNetworkLayout = Utils.findRequiredViewAsType(source, R.id.ll_network_layout, "field 'llNetworkLayout'", LinearLayout.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tvOperate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivitiesFragment target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNetworkLayout = null;
    target.tvOperate = null;
  }
}
