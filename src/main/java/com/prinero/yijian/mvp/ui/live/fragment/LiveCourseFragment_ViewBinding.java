/*
 * Looks up seven LiveTabTopLayout views by id in the source view and stores them in the fragment's
 * topLayouts list; unbind clears that list. Each lookup is required, so a missing id or a view of
 * another type fails in the constructor.
 */
package com.prinero.yijian.mvp.ui.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.widget.LiveTabTopLayout;

public class LiveCourseFragment_ViewBinding implements Unbinder {
  private LiveCourseFragment target;

  @UiThread
  public LiveCourseFragment_ViewBinding(LiveCourseFragment target, View source) {
    this.target = target;

    // The list order, lttl_layout1 through lttl_layout7, sets each tab's index in the fragment.
    target.topLayouts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.lttl_layout1, "field 'topLayouts'", LiveTabTopLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.lttl_layout2, "field 'topLayouts'", LiveTabTopLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.lttl_layout3, "field 'topLayouts'", LiveTabTopLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.lttl_layout4, "field 'topLayouts'", LiveTabTopLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.lttl_layout5, "field 'topLayouts'", LiveTabTopLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.lttl_layout6, "field 'topLayouts'", LiveTabTopLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.lttl_layout7, "field 'topLayouts'", LiveTabTopLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCourseFragment target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail the check above.
    this.target = null;

    target.topLayouts = null;
  }
}
