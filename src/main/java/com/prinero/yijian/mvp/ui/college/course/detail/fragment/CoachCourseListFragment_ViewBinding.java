/*
 * Binds the fragment's RecyclerView field to the view with id id_stickynavlayout_innerscrollview
 * during construction, and clears that field again in unbind.
 */
package com.prinero.yijian.mvp.ui.college.course.detail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class CoachCourseListFragment_ViewBinding implements Unbinder {
  private CoachCourseListFragment target;

  @UiThread
  public CoachCourseListFragment_ViewBinding(CoachCourseListFragment target, View source) {
    this.target = target;

    // The lookup throws if the view is missing or is not a RecyclerView, and its error message
    // names the field.
    target.mViewNormalRv = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'mViewNormalRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachCourseListFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewNormalRv = null;
  }
}
