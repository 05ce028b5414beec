/*
 * Finds the four text views of one calendar row in the row view and stores them on the holder,
 * then clears them again on unbind. The constructor must run before unbind, and unbind can run
 * only once per binding.
 */
package com.prinero.yijian.mvp.ui.home.plan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class CalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarAdapter.ViewHolder target;

  @UiThread
  public CalendarAdapter$ViewHolder_ViewBinding(CalendarAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup fails at once if the row layout has no view with this id or the view is
    // not a TextView, instead of leaving the field null.
    target.tv_calendar_item_action = Utils.findRequiredViewAsType(source, R.id.tv_calendar_item_action, "field 'tv_calendar_item_action'", TextView.class);
    target.tv_calendar_item_actiontime = Utils.findRequiredViewAsType(source, R.id.tv_calendar_item_actiontime, "field 'tv_calendar_item_actiontime'", TextView.class);
    target.tv_calendar_item_distance = Utils.findRequiredViewAsType(source, R.id.tv_calendar_item_distance, "field 'tv_calendar_item_distance'", TextView.class);
    target.tv_calendar_item_hz = Utils.findRequiredViewAsType(source, R.id.tv_calendar_item_hz, "field 'tv_calendar_item_hz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind call hits the null check above and throws
    // instead of clearing the fields twice.
    this.target = null;

    target.tv_calendar_item_action = null;
    target.tv_calendar_item_actiontime = null;
    target.tv_calendar_item_distance = null;
    target.tv_calendar_item_hz = null;
  }
}
