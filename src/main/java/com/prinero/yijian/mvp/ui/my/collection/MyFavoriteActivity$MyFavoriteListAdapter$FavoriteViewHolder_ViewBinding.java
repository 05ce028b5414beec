/*
 * Binds a favorites list row's container, title and cover views into its view holder by id, and
 * releases them on unbind; ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.prinero.yijian.mvp.ui.my.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class MyFavoriteActivity$MyFavoriteListAdapter$FavoriteViewHolder_ViewBinding implements Unbinder {
    private MyFavoriteActivity.MyFavoriteListAdapter.FavoriteViewHolder target;

    @UiThread
    public MyFavoriteActivity$MyFavoriteListAdapter$FavoriteViewHolder_ViewBinding(MyFavoriteActivity.MyFavoriteListAdapter.FavoriteViewHolder target, View source) {
        this.target = target;

        // The container is kept as a plain View because the adapter only sets its click listener.
        target.container = Utils.findRequiredView(source, R.id.encyclopedia_list_item, "field 'container'");
        target.title = Utils.findRequiredViewAsType(source, R.id.encyclopedia_title, "field 'title'", TextView.class);
        target.cover = Utils.findRequiredViewAsType(source, R.id.encyclopedia_cover, "field 'cover'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFavoriteActivity.MyFavoriteListAdapter.FavoriteViewHolder target = this.target;
        // A second unbind throws, since target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.title = null;
        target.cover = null;
    }
}
