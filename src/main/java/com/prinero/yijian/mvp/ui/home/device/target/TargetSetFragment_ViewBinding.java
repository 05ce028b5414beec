/*
 * Looks up the goal fragment's value text, label text and ruler under the fragment's root view and
 * stores them in its fields; unbind clears them once. It implements Unbinder directly, so there is
 * no base binding to release.
 */
package com.prinero.yijian.mvp.ui.home.device.target;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.view.MyRulerView;

public class TargetSetFragment_ViewBinding implements Unbinder {
  private TargetSetFragment target;

  @UiThread
  public TargetSetFragment_ViewBinding(TargetSetFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mTargetSetNum = Utils.findRequiredViewAsType(source, R.id.target_set_num, "field 'mTargetSetNum'", TextView.class);
    target.mTargetSetNumCompany = Utils.findRequiredViewAsType(source, R.id.target_set_num_company, "field 'mTargetSetNumCompany'", TextView.class);
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'mWheelView'", MyRulerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetSetFragment target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTargetSetNum = null;
    target.mTargetSetNumCompany = null;
    target.mWheelView = null;
  }
}
