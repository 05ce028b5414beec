/*
 * Finds the plan button and introduction text of one make-plan row and stores them on the holder,
 * then clears them on unbind. Unbind can run only once per binding.
 */
package com.prinero.yijian.mvp.ui.home.plan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class MakePlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MakePlanAdapter.ViewHolder target;

  @UiThread
  public MakePlanAdapter$ViewHolder_ViewBinding(MakePlanAdapter.ViewHolder target, View source) {
    this.target = target;

    target.bt = Utils.findRequiredViewAsType(source, R.id.bt_item_make_plan, "field 'bt'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_item_make_plan, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakePlanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeat unbind throw at the check above.
    this.target = null;

    target.bt = null;
    target.tv = null;
  }
}
