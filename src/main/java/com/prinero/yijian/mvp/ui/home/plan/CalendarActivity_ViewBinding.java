/*
 * Connects a CalendarActivity's view fields to views in its layout and hooks two of those views to
 * the activity's click handler, then reverses all of it in unbind. The constructor runs the parent
 * binding first, then resolves each field by id under the given root view. The two clickable views
 * are also kept in this class's own fields so unbind can detach their listeners. unbind must run
 * at most once per instance, and only after construction.
 */
package com.prinero.yijian.mvp.ui.home.plan;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;
import com.prinero.yijian.view.MyScrollView;
import com.prinero.yijian.view.calendar.PlanCalendarView;

public class CalendarActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared at the start of unbind, which lets a second unbind call be detected and rejected.
   */
  private CalendarActivity target;

  /**
   * Keeps the retry button so unbind can remove its click listener; the activity field for it is
   * nulled separately.
   */
  private View view2131296435;

  /**
   * Keeps the back-header image view for the same listener cleanup as the retry button.
   */
  private View view2131296373;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups fail.
   */
  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    // The parent binding handles the fields declared on the base activity before this class binds
    // the calendar screen's own fields.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the
    // stated class, so a layout change that drops or retypes one of these views fails here.
    target.coordinator_layout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinator_layout'", CoordinatorLayout.class);
    target.calendar_top_layout = Utils.findRequiredViewAsType(source, R.id.calendar_top_layout, "field 'calendar_top_layout'", FrameLayout.class);
    target.mMyCalendar = Utils.findRequiredViewAsType(source, R.id.my_calendar, "field 'mMyCalendar'", PlanCalendarView.class);
    target.ll_have_plan_calendar = Utils.findRequiredViewAsType(source, R.id.ll_have_plan_calendar, "field 'll_have_plan_calendar'", LinearLayout.class);
    target.tv_rest_calendar = Utils.findRequiredViewAsType(source, R.id.tv_rest_calendar, "field 'tv_rest_calendar'", TextView.class);
    // This view needs a field and a listener, so it is fetched once as a plain View and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.bt_train_again_calendar, "field 'bt_train_again_calendar' and method 'onViewClicked'");
    target.bt_train_again_calendar = Utils.castView(view, R.id.bt_train_again_calendar, "field 'bt_train_again_calendar'", Button.class);
    view2131296435 = view;
    // Butter Knife's debouncing listener drops a click that arrives right after another, so a
    // double tap does not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same handler, so the activity has to tell them apart by
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.ll_train_again_calendar = Utils.findRequiredViewAsType(source, R.id.ll_train_again_calendar, "field 'll_train_again_calendar'", LinearLayout.class);
    target.tv_calendar_train_status = Utils.findRequiredViewAsType(source, R.id.tv_calendar_train_status, "field 'tv_calendar_train_status'", TextView.class);
    target.tv_calendar_train_name = Utils.findRequiredViewAsType(source, R.id.tv_calendar_train_name, "field 'tv_calendar_train_name'", TextView.class);
    target.tv_calendar_train_miles = Utils.findRequiredViewAsType(source, R.id.tv_calendar_train_miles, "field 'tv_calendar_train_miles'", TextView.class);
    target.tv_calendar_train_times = Utils.findRequiredViewAsType(source, R.id.tv_calendar_train_times, "field 'tv_calendar_train_times'", TextView.class);
    target.tv_calendar_train_kcal = Utils.findRequiredViewAsType(source, R.id.tv_calendar_train_kcal, "field 'tv_calendar_train_kcal'", TextView.class);
    target.rv_calendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rv_calendar'", RecyclerView.class);
    // The id and field name differ here: the back-header view fills the field called imageView.
    view = Utils.findRequiredView(source, R.id.back_head_calendar, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.back_head_calendar, "field 'imageView'", ImageView.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_plan_name_calendar = Utils.findRequiredViewAsType(source, R.id.tv_plan_name_calendar, "field 'tv_plan_name_calendar'", TextView.class);
    target.tv_done_day_calendar = Utils.findRequiredViewAsType(source, R.id.tv_done_day_calendar, "field 'tv_done_day_calendar'", TextView.class);
    target.tv_total_day_calendar = Utils.findRequiredViewAsType(source, R.id.tv_total_day_calendar, "field 'tv_total_day_calendar'", TextView.class);
    target.progress_calendar = Utils.findRequiredViewAsType(source, R.id.progress_calendar, "field 'progress_calendar'", ProgressBar.class);
    target.calendarAppbar = Utils.findRequiredViewAsType(source, R.id.calendar_appbar, "field 'calendarAppbar'", AppBarLayout.class);
    target.calendarBgll = Utils.findRequiredViewAsType(source, R.id.calendar_bgll, "field 'calendarBgll'", LinearLayout.class);
    target.ivPlan = Utils.findRequiredViewAsType(source, R.id.iv_plan, "field 'ivPlan'", ImageView.class);
    target.sv_calendar = Utils.findRequiredViewAsType(source, R.id.sv_calendar, "field 'sv_calendar'", MyScrollView.class);
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    // A second call, or a call after the target was cleared, ends up here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator_layout = null;
    target.calendar_top_layout = null;
    target.mMyCalendar = null;
    target.ll_have_plan_calendar = null;
    target.tv_rest_calendar = null;
    target.bt_train_again_calendar = null;
    target.ll_train_again_calendar = null;
    target.tv_calendar_train_status = null;
    target.tv_calendar_train_name = null;
    target.tv_calendar_train_miles = null;
    target.tv_calendar_train_times = null;
    target.tv_calendar_train_kcal = null;
    target.rv_calendar = null;
    target.imageView = null;
    target.tv_plan_name_calendar = null;
    target.tv_done_day_calendar = null;
    target.tv_total_day_calendar = null;
    target.progress_calendar = null;
    target.calendarAppbar = null;
    target.calendarBgll = null;
    target.ivPlan = null;
    target.sv_calendar = null;

    // Removing the listeners drops the anonymous classes' hold on the activity after its fields
    // are cleared.
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;

    // The parent's fields are released last, after this class's own cleanup.
    super.unbind();
  }
}
