/*
 * Extends the base activity's binding so the base fields are bound first, then binds this screen's
 * refresh layout and list by id; unbind clears this screen's fields before handing off to the base
 * unbind.
 */
package com.prinero.yijian.mvp.ui.my.collection;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;
import com.prinero.yijian.view.YJRefreshLayout;

public class MyFavoriteActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyFavoriteActivity target;

    @UiThread
    public MyFavoriteActivity_ViewBinding(MyFavoriteActivity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFavoriteActivity_ViewBinding(MyFavoriteActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.yj_refresh_layout, "field 'mRefreshLayout'", YJRefreshLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.yj_data_listview, "field 'mListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyFavoriteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mListView = null;

        // Calling the base unbind last releases the fields the base constructor bound.
        super.unbind();
    }
}
