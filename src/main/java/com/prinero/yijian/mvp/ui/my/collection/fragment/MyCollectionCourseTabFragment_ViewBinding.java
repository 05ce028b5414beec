/*
 * Connects MyCollectionCourseTabFragment's indicator and pager fields to views found under a given
 * root view, and clears them again. The constructor looks up each view by id, and unbind sets both
 * fields to null.
 */
package com.prinero.yijian.mvp.ui.my.collection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCollectionCourseTabFragment_ViewBinding implements Unbinder {
  private MyCollectionCourseTabFragment target;

  @UiThread
  public MyCollectionCourseTabFragment_ViewBinding(MyCollectionCourseTabFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the view is missing or has
    // the wrong type.
    target.mMiIndicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'mMiIndicator'", MagicIndicator.class);
    target.mContainerVp = Utils.findRequiredViewAsType(source, R.id.container_vp, "field 'mContainerVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionCourseTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind fails the check above instead of clearing the
    // fields twice.
    this.target = null;

    target.mMiIndicator = null;
    target.mContainerVp = null;
  }
}
