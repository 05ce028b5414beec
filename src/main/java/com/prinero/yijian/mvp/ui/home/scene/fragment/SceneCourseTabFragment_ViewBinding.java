/*
 * ButterKnife binding for SceneCourseTabFragment: the constructor finds the indicator and the
 * pager in the given view and assigns them to the fragment's fields, and unbind clears them.
 */
package com.prinero.yijian.mvp.ui.home.scene.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SceneCourseTabFragment_ViewBinding implements Unbinder {
  private SceneCourseTabFragment target;

  @UiThread
  public SceneCourseTabFragment_ViewBinding(SceneCourseTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the view is absent or has a different
    // type.
    target.mMiIndicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'mMiIndicator'", MagicIndicator.class);
    target.mContainerVp = Utils.findRequiredViewAsType(source, R.id.container_vp, "field 'mContainerVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneCourseTabFragment target = this.target;
    // The target is set to null just below, so a second call to unbind fails here rather than
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMiIndicator = null;
    target.mContainerVp = null;
  }
}
