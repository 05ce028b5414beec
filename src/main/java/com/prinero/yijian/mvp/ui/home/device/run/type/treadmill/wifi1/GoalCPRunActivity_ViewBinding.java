/*
 * Connects GoalCPRunActivity's view fields to views found under a root view, and sends clicks on
 * six of those views to the activity's onViewClicked. The two-argument constructor first lets
 * BaseActivity_ViewBinding do its own binding. It then finds each required view by resource id,
 * casts it to the field's declared type and stores it on the activity. The one-argument form uses
 * the window's decor view as the root. unbind undoes this exactly once: it nulls every field it
 * set, detaches the six click listeners it kept, and then hands over to the base class.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi1;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;
import com.prinero.yijian.view.CircleProgressbar;

public class GoalCPRunActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind, which treats null here as the sign that
   * unbinding has already happened.
   */
  private GoalCPRunActivity target;

  /**
   * Holds the running_km view only so that unbind can remove its click listener later; each of the
   * other five View fields plays the same role for one clickable view.
   */
  private View view2131297865;

  private View view2131297841;

  private View view2131297855;

  private View view2131297848;

  private View view2131297858;

  private View view2131297833;

  @UiThread
  public GoalCPRunActivity_ViewBinding(GoalCPRunActivity target) {
    // A search from the decor view covers the whole window, so the activity's content view must
    // already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoalCPRunActivity_ViewBinding(final GoalCPRunActivity target, View source) {
    // The base class binds first, so any fields it sets are in place before this class does its
    // own lookups.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from this text,
    // when the id is absent. A layout that lacks one of these ids therefore fails at bind time
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.running_km, "field 'runningKm' and method 'onViewClicked'");
    // castView throws IllegalStateException if the found view is not a TextView, so a type change
    // in the layout also fails here.
    target.runningKm = Utils.castView(view, R.id.running_km, "field 'runningKm'", TextView.class);
    view2131297865 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread, so a fast double tap reaches onViewClicked only once. All six clickable
    // views share that one handler, which has to tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. Views bound this way get no
    // listener, so unbind only has to null their fields.
    target.runTime = Utils.findRequiredViewAsType(source, R.id.run_time, "field 'runTime'", TextView.class);
    target.runCal = Utils.findRequiredViewAsType(source, R.id.run_cal, "field 'runCal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.run_pause, "field 'runPause' and method 'onViewClicked'");
    target.runPause = Utils.castView(view, R.id.run_pause, "field 'runPause'", RelativeLayout.class);
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.run_suo, "field 'runSuo' and method 'onViewClicked'");
    target.runSuo = Utils.castView(view, R.id.run_suo, "field 'runSuo'", RelativeLayout.class);
    view2131297855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.runPauseRl = Utils.findRequiredViewAsType(source, R.id.run_pause_rl, "field 'runPauseRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.run_resume, "field 'runResume' and method 'onViewClicked'");
    target.runResume = Utils.castView(view, R.id.run_resume, "field 'runResume'", RelativeLayout.class);
    view2131297848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.runStop = Utils.findRequiredViewAsType(source, R.id.run_stop, "field 'runStop'", RelativeLayout.class);
    target.runResumeRl = Utils.findRequiredViewAsType(source, R.id.run_resume_rl, "field 'runResumeRl'", RelativeLayout.class);
    target.runningLl = Utils.findRequiredViewAsType(source, R.id.running_ll, "field 'runningLl'", LinearLayout.class);
    target.timerNum = Utils.findRequiredViewAsType(source, R.id.timer_num, "field 'timerNum'", TextView.class);
    target.downTimerAnim = Utils.findRequiredViewAsType(source, R.id.down_timer_anim, "field 'downTimerAnim'", FrameLayout.class);
    // The id ll goes to the field mLl as a FrameLayout, so the layout must declare that id on a
    // FrameLayout or a subclass of it.
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", FrameLayout.class);
    target.runningKmUnit = Utils.findRequiredViewAsType(source, R.id.running_km_unit, "field 'runningKmUnit'", TextView.class);
    target.runCirpb = Utils.findRequiredViewAsType(source, R.id.run_cirpb, "field 'runCirpb'", CircleProgressbar.class);
    target.runGoal = Utils.findRequiredViewAsType(source, R.id.run_goal, "field 'runGoal'", TextView.class);
    target.runPb = Utils.findRequiredViewAsType(source, R.id.run_pb, "field 'runPb'", ProgressBar.class);
    target.runGoalIv = Utils.findRequiredViewAsType(source, R.id.run_goal_iv, "field 'runGoalIv'", ImageView.class);
    target.runTimeIv = Utils.findRequiredViewAsType(source, R.id.run_time_iv, "field 'runTimeIv'", ImageView.class);
    target.runTimeUnit = Utils.findRequiredViewAsType(source, R.id.run_time_unit, "field 'runTimeUnit'", TextView.class);
    // Unlike the value text views, this time row is itself clickable; the calorie row further down
    // is clickable in the same way.
    view = Utils.findRequiredView(source, R.id.run_time_ll, "field 'runTimeLl' and method 'onViewClicked'");
    target.runTimeLl = Utils.castView(view, R.id.run_time_ll, "field 'runTimeLl'", LinearLayout.class);
    view2131297858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.runCalIv = Utils.findRequiredViewAsType(source, R.id.run_cal_iv, "field 'runCalIv'", ImageView.class);
    target.runCalUnit = Utils.findRequiredViewAsType(source, R.id.run_cal_unit, "field 'runCalUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.run_cal_ll, "field 'runCalLl' and method 'onViewClicked'");
    target.runCalLl = Utils.castView(view, R.id.run_cal_ll, "field 'runCalLl'", LinearLayout.class);
    view2131297833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.runPoJian = Utils.findRequiredViewAsType(source, R.id.run_po_jian, "field 'runPoJian'", ImageView.class);
    target.runPoJia = Utils.findRequiredViewAsType(source, R.id.run_po_jia, "field 'runPoJia'", ImageView.class);
    target.runPo = Utils.findRequiredViewAsType(source, R.id.run_po, "field 'runPo'", TextView.class);
    target.runSpeedJian = Utils.findRequiredViewAsType(source, R.id.run_speed_jian, "field 'runSpeedJian'", ImageView.class);
    target.runSpeedJia = Utils.findRequiredViewAsType(source, R.id.run_speed_jia, "field 'runSpeedJia'", ImageView.class);
    target.runSpeed = Utils.findRequiredViewAsType(source, R.id.run_speed, "field 'runSpeed'", TextView.class);
  }

  @Override
  public void unbind() {
    GoalCPRunActivity target = this.target;
    // A second call throws instead of quietly doing nothing, because the first call has already
    // dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field, so a repeat call is still refused even if a later
    // step here throws.
    this.target = null;

    // After unbind, any activity code that reads these fields sees null and must not touch the
    // views.
    target.runningKm = null;
    target.runTime = null;
    target.runCal = null;
    target.runPause = null;
    target.runSuo = null;
    target.runPauseRl = null;
    target.runResume = null;
    target.runStop = null;
    target.runResumeRl = null;
    target.runningLl = null;
    target.timerNum = null;
    target.downTimerAnim = null;
    target.mLl = null;
    target.runningKmUnit = null;
    target.runCirpb = null;
    target.runGoal = null;
    target.runPb = null;
    target.runGoalIv = null;
    target.runTimeIv = null;
    target.runTimeUnit = null;
    target.runTimeLl = null;
    target.runCalIv = null;
    target.runCalUnit = null;
    target.runCalLl = null;
    target.runPoJian = null;
    target.runPoJia = null;
    target.runPo = null;
    target.runSpeedJian = null;
    target.runSpeedJia = null;
    target.runSpeed = null;

    // Each anonymous listener holds the activity, so removing them breaks the link from the views
    // back to the activity.
    view2131297865.setOnClickListener(null);
    view2131297865 = null;
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297855.setOnClickListener(null);
    view2131297855 = null;
    view2131297848.setOnClickListener(null);
    view2131297848 = null;
    view2131297858.setOnClickListener(null);
    view2131297858 = null;
    view2131297833.setOnClickListener(null);
    view2131297833 = null;

    // The base class unbinds last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
