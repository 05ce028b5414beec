/*
 * Binds BaseXdRecyclerViewActivity's refresh layout and list view by id and clears both fields on
 * unbind. The one-argument constructor searches the activity's window decor view.
 */
package com.prinero.yijian.mvp.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.view.YJRefreshLayout;

public class BaseXdRecyclerViewActivity_ViewBinding implements Unbinder {
  private BaseXdRecyclerViewActivity target;

  @UiThread
  public BaseXdRecyclerViewActivity_ViewBinding(BaseXdRecyclerViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseXdRecyclerViewActivity_ViewBinding(BaseXdRecyclerViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong view
    // type, so the activity's fields are non-null after binding.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.yj_refresh_layout, "field 'mRefreshLayout'", YJRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.yj_data_listview, "field 'mListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseXdRecyclerViewActivity target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mListView = null;
  }
}
