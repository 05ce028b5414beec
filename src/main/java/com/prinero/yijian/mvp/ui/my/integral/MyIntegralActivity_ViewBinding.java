/*
 * Connects MyIntegralActivity's annotated view fields to views in its layout and clears them again
 * on unbind. The superclass binding runs first in the constructor and last in unbind, so the base
 * activity's own views are handled as well.
 */
package com.prinero.yijian.mvp.ui.my.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivityNoPresenter_ViewBinding;
import com.prinero.yijian.view.lazypager.LazyViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyIntegralActivity_ViewBinding extends BaseActivityNoPresenter_ViewBinding {
    private MyIntegralActivity target;

    @UiThread
    public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
        // Without a given root, views are looked up in the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyIntegralActivity_ViewBinding(MyIntegralActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with an exception naming the field when the ID is missing or the view
        // is of another type, so layout and fields must stay in step.
        target.tv_current_integral = Utils.findRequiredViewAsType(source, R.id.tv_current_integral, "field 'tv_current_integral'", TextView.class);
        target.tv_today_get = Utils.findRequiredViewAsType(source, R.id.tv_today_get, "field 'tv_today_get'", TextView.class);
        target.civ_image = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'civ_image'", CircleImageView.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.st_tabs, "field 'mTabs'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.my_course_pager, "field 'mViewPager'", LazyViewPager.class);
    }

    @Override
    public void unbind() {
        MyIntegralActivity target = this.target;
        // The target is dropped on the first unbind, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_current_integral = null;
        target.tv_today_get = null;
        target.civ_image = null;
        target.mTabs = null;
        target.mViewPager = null;

        super.unbind();
    }
}
