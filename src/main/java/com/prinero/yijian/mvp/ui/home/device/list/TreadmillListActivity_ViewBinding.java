/*
 * Binds the RecyclerView field of TreadmillListActivity to its layout view and clears it again, on
 * top of the base activity binding. The one-argument constructor binds against the activity's
 * decor view, and findRequiredViewAsType fails if the id is missing from the layout. unbind may
 * run once only: a second call finds target null and throws.
 */
package com.prinero.yijian.mvp.ui.home.device.list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;

public class TreadmillListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TreadmillListActivity target;

    @UiThread
    public TreadmillListActivity_ViewBinding(TreadmillListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TreadmillListActivity_ViewBinding(TreadmillListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTreadmillListRecycler = Utils.findRequiredViewAsType(source, R.id.treadmill_list_recycler, "field 'mTreadmillListRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TreadmillListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTreadmillListRecycler = null;

        super.unbind();
    }
}
