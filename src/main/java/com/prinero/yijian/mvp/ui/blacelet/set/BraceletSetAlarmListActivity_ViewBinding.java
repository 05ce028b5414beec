/*
 * Connects BraceletSetAlarmListActivity's bound fields and its tv_add click handler to views in
 * the layout, and undoes that on unbind. The one-argument constructor looks views up from the
 * activity's decor view, and each lookup throws when a required view is missing or has the wrong
 * type.
 */
package com.prinero.yijian.mvp.ui.blacelet.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class BraceletSetAlarmListActivity_ViewBinding implements Unbinder {
  private BraceletSetAlarmListActivity target;

  private View view2131298284;

  @UiThread
  public BraceletSetAlarmListActivity_ViewBinding(BraceletSetAlarmListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletSetAlarmListActivity_ViewBinding(final BraceletSetAlarmListActivity target,
      View source) {
    this.target = target;

    View view;
    target.ll_emptylayout_root = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'll_emptylayout_root'", LinearLayout.class);
    target.ll_data_layout = Utils.findRequiredViewAsType(source, R.id.ll_data_layout, "field 'll_data_layout'", LinearLayout.class);
    target.mSmartRefreshListRv = Utils.findRequiredViewAsType(source, R.id.smart_refresh_list_rv, "field 'mSmartRefreshListRv'", RecyclerView.class);
    // tv_add is both a field and a click target, so its view is also kept in view2131298284 so
    // that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view2131298284 = view;
    // The debouncing listener drops rapid repeated clicks before forwarding to onViewClicked.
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
    BraceletSetAlarmListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running on fields that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_emptylayout_root = null;
    target.ll_data_layout = null;
    target.mSmartRefreshListRv = null;
    target.tv_add = null;

    view2131298284.setOnClickListener(null);
    view2131298284 = null;
  }
}
