/*
 * Binds BraceletAddListActivity's back button, device list and add-other button from its layout,
 * and routes both buttons' clicks to the activity's onViewClicked. The constructor fills the
 * activity's fields and keeps the clickable views. unbind clears all of them and may run only
 * once.
 */
package com.prinero.yijian.mvp.ui.blacelet.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class BraceletAddListActivity_ViewBinding implements Unbinder {
  private BraceletAddListActivity target;

  private View tvBackView;

  private View tvAddOtherView;

  @UiThread
  public BraceletAddListActivity_ViewBinding(BraceletAddListActivity target) {
    // With no root view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletAddListActivity_ViewBinding(final BraceletAddListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing, with a message naming the field and the method tied to that
    // id.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onViewClicked'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    // Kept so unbind can detach its listener later.
    tvBackView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so one tap makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_other, "field 'tv_add_other' and method 'onViewClicked'");
    target.tv_add_other = Utils.castView(view, R.id.tv_add_other, "field 'tv_add_other'", TextView.class);
    tvAddOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BraceletAddListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.recyclerView = null;
    target.tv_add_other = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvAddOtherView.setOnClickListener(null);
    tvAddOtherView = null;
  }
}
