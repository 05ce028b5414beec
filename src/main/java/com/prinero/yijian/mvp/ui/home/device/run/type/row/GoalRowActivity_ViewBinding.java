/*
 * Wires the views of a GoalRowActivity layout to that activity's fields through ButterKnife, and
 * routes taps on six of them to the activity's onViewClicked. The constructor lets the base
 * binding run first. It then looks up each view by id under a source view, casts it to the field's
 * type and assigns it. unbind undoes this once: it nulls each field it set, detaches the six
 * listeners and then unbinds the base; a second call throws.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.row;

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

public class GoalRowActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private GoalRowActivity target;

  /**
   * The six views that received click listeners are kept, so unbind can detach those listeners
   * without looking the views up again.
   */
  private View runningKmClick;
  private View runPauseClick;
  private View runSuoClick;
  private View runResumeClick;
  private View runTimeLlClick;
  private View runCalLlClick;

  /**
   * Searches the whole window decor view for the ids, so it must run after the activity's content
   * view is set; otherwise the required lookups throw.
   */
  @UiThread
  public GoalRowActivity_ViewBinding(GoalRowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoalRowActivity_ViewBinding(final GoalRowActivity target, View source) {
    // The base binding is set up first, so its fields on the activity exist before the
    // row-specific views are bound.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is
    // absent, and castView throws if the view is not a TextView, so a mismatched layout fails at
    // bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.running_km, "field 'runningKm' and method 'onViewClicked'");
    target.runningKm = Utils.castView(view, R.id.running_km, "field 'runningKm'", TextView.class);
    runningKmClick = view;
    // Every tappable view forwards to the same onViewClicked, so the activity tells taps apart by
    // the view it is passed; the debouncing drops a click that arrives before the previous click's
    // re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // listener.
    target.runTime = Utils.findRequiredViewAsType(source, R.id.run_time, "field 'runTime'", TextView.class);
    target.runCal = Utils.findRequiredViewAsType(source, R.id.run_cal, "field 'runCal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.run_pause, "field 'runPause' and method 'onViewClicked'");
    target.runPause = Utils.castView(view, R.id.run_pause, "field 'runPause'", RelativeLayout.class);
    runPauseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.run_suo, "field 'runSuo' and method 'onViewClicked'");
    target.runSuo = Utils.castView(view, R.id.run_suo, "field 'runSuo'", RelativeLayout.class);
    runSuoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.runPauseRl = Utils.findRequiredViewAsType(source, R.id.run_pause_rl, "field 'runPauseRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.run_resume, "field 'runResume' and method 'onViewClicked'");
    target.runResume = Utils.castView(view, R.id.run_resume, "field 'runResume'", RelativeLayout.class);
    runResumeClick = view;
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
    // Field name and id differ here (mLl versus ll); error messages quote the field name from the
    // description.
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", FrameLayout.class);
    target.runningKmUnit = Utils.findRequiredViewAsType(source, R.id.running_km_unit, "field 'runningKmUnit'", TextView.class);
    target.runCirpb = Utils.findRequiredViewAsType(source, R.id.run_cirpb, "field 'runCirpb'", CircleProgressbar.class);
    target.runGoal = Utils.findRequiredViewAsType(source, R.id.run_goal, "field 'runGoal'", TextView.class);
    target.runPb = Utils.findRequiredViewAsType(source, R.id.run_pb, "field 'runPb'", ProgressBar.class);
    target.runGoalIv = Utils.findRequiredViewAsType(source, R.id.run_goal_iv, "field 'runGoalIv'", ImageView.class);
    target.runTimeIv = Utils.findRequiredViewAsType(source, R.id.run_time_iv, "field 'runTimeIv'", ImageView.class);
    target.runTimeUnit = Utils.findRequiredViewAsType(source, R.id.run_time_unit, "field 'runTimeUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.run_time_ll, "field 'runTimeLl' and method 'onViewClicked'");
    target.runTimeLl = Utils.castView(view, R.id.run_time_ll, "field 'runTimeLl'", LinearLayout.class);
    runTimeLlClick = view;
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
    runCalLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoalRowActivity target = this.target;
    // Clearing target before anything else makes a second call fail fast instead of calling
    // setOnClickListener on view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields set by this class are nulled here; super.unbind clears the base binding's own
    // fields.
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

    // Removing each listener drops the anonymous class's reference to the activity, so a view that
    // outlives the activity does not keep it reachable.
    runningKmClick.setOnClickListener(null);
    runningKmClick = null;
    runPauseClick.setOnClickListener(null);
    runPauseClick = null;
    runSuoClick.setOnClickListener(null);
    runSuoClick = null;
    runResumeClick.setOnClickListener(null);
    runResumeClick = null;
    runTimeLlClick.setOnClickListener(null);
    runTimeLlClick = null;
    runCalLlClick.setOnClickListener(null);
    runCalLlClick = null;

    // The base is unbound last, in reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
