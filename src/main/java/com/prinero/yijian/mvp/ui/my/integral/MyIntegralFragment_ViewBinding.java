/*
 * Sets MyIntegralFragment's refresh layout and list fields from the given root view, and sets them
 * back to null on unbind.
 */
package com.prinero.yijian.mvp.ui.my.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.view.YJRefreshLayout;

public class MyIntegralFragment_ViewBinding implements Unbinder {
    private MyIntegralFragment target;

    @UiThread
    public MyIntegralFragment_ViewBinding(MyIntegralFragment target, View source) {
        this.target = target;

        // Each lookup throws when the ID is absent or the view is of another type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.yj_refresh_layout, "field 'mRefreshLayout'", YJRefreshLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.yj_data_listview, "field 'mListView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyIntegralFragment target = this.target;
        // The target is dropped on the first call, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mListView = null;
    }
}
