/*
 * Butter Knife binding for the sign-in screen: the constructor looks up each annotated view in the
 * given root and writes it into the activity's fields, and unbind clears them again.
 */
package com.prinero.yijian.mvp.ui.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.prinero.yijian.R;

public class SignInDetailActivity_ViewBinding implements Unbinder {
  private SignInDetailActivity target;

  @UiThread
  public SignInDetailActivity_ViewBinding(SignInDetailActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInDetailActivity_ViewBinding(SignInDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing or the view is of
    // another type.
    target.mLeftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'mLeftBtn'", ImageButton.class);
    target.mCalendarYearAndMonthTv = Utils.findRequiredViewAsType(source, R.id.calendar_year_and_month_tv, "field 'mCalendarYearAndMonthTv'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightBtn'", ImageButton.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mSignInDayTv = Utils.findRequiredViewAsType(source, R.id.sign_in_day_tv, "field 'mSignInDayTv'", TextView.class);
    target.mSignInBtn = Utils.findRequiredViewAsType(source, R.id.sign_in_btn, "field 'mSignInBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInDetailActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once unbind runs.
    target.mLeftBtn = null;
    target.mCalendarYearAndMonthTv = null;
    target.mRightBtn = null;
    target.mCalendarView = null;
    target.mSignInDayTv = null;
    target.mSignInBtn = null;
  }
}
