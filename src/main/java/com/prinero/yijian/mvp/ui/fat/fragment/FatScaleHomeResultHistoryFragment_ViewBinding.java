/*
 * Connects the history fragment's mContainerLl field to the container_ll view in its layout and
 * fails if that view is missing or is not a LinearLayout. unbind nulls the field and throws
 * IllegalStateException if it is called a second time.
 */
package com.prinero.yijian.mvp.ui.fat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class FatScaleHomeResultHistoryFragment_ViewBinding implements Unbinder {
  private FatScaleHomeResultHistoryFragment target;

  @UiThread
  public FatScaleHomeResultHistoryFragment_ViewBinding(
      FatScaleHomeResultHistoryFragment target, View source) {
    this.target = target;

    target.mContainerLl = Utils.findRequiredViewAsType(source, R.id.container_ll, "field 'mContainerLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FatScaleHomeResultHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail.
    this.target = null;

    target.mContainerLl = null;
  }
}
