/*
 * Binds the collection activity's two tab labels and its pager by view id, defaulting the search
 * root to the window's decor view, and clears those fields on unbind.
 */
package com.prinero.yijian.mvp.ui.my.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
    private MyCollectionActivity target;

    @UiThread
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        // The decor view covers the whole window, so ids inside the content layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not the expected TextView or
        // ViewPager, naming the field in the message.
        target.mCollectionTabCourseTv = Utils.findRequiredViewAsType(source, R.id.collection_tab_course_tv, "field 'mCollectionTabCourseTv'", TextView.class);
        target.mCollectionTabArticleTv = Utils.findRequiredViewAsType(source, R.id.collection_tab_article_tv, "field 'mCollectionTabArticleTv'", TextView.class);
        target.mContainerVp = Utils.findRequiredViewAsType(source, R.id.container_vp, "field 'mContainerVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectionActivity target = this.target;
        // Nulling target before the fields makes a repeated unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCollectionTabCourseTv = null;
        target.mCollectionTabArticleTv = null;
        target.mContainerVp = null;
    }
}
