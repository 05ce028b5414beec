/*
 * Binds the course collection screen's ViewPager by id from the window's decor view or a given
 * root, and nulls it on unbind.
 */
package com.prinero.yijian.mvp.ui.my.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class MyHomeCollectionActivity_ViewBinding implements Unbinder {
    private MyHomeCollectionActivity target;

    @UiThread
    public MyHomeCollectionActivity_ViewBinding(MyHomeCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyHomeCollectionActivity_ViewBinding(MyHomeCollectionActivity target, View source) {
        this.target = target;

        // Throws, naming mContainerVp, if the layout lacks container_vp or that view is not a
        // ViewPager.
        target.mContainerVp = Utils.findRequiredViewAsType(source, R.id.container_vp, "field 'mContainerVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyHomeCollectionActivity target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainerVp = null;
    }
}
