/*
 * Binds the views of a PlanRowActivity layout to that activity's fields through ButterKnife, and
 * sends taps on six of them to the activity's single onViewClicked handler. The set of views
 * matches the goal-row binding, except that a SetDegreeProgressbar and two extra text views
 * (runNowkm and runNowjp) take the place of the goal text, progress bar and goal icon.
 * Construction binds the base first and this class second; unbind reverses that order and may be
 * called only once.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.row;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;
import com.prinero.yijian.view.CircleProgressbar;
import com.prinero.yijian.view.SetDegreeProgressbar;

public class PlanRowActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind sets it to null; that null is how a repeated unbind is
   * detected.
   */
  private PlanRowActivity target;

  /**
   * References to the views given click listeners, kept so unbind can remove exactly those
   * listeners.
   */
  private View runningKmClick;
  private View runPauseClick;
  private View runSuoClick;
  private View runResumeClick;
  private View runTimeLlClick;
  private View runCalLlClick;

  /**
   * Uses the activity's window decor view as the root for every lookup, which requires the content
   * view to be already inflated.
   */
  @UiThread
  public PlanRowActivity_ViewBinding(PlanRowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanRowActivity_ViewBinding(final PlanRowActivity target, View source) {
    // Base fields are bound before the row-specific ones below.
    super(target, source);

    this.target = target;

    View view;
    // Tappable views are fetched with findRequiredView and then castView, because the untyped view
    // is also needed for the listener; either call throws if the id is missing or the type
    // differs.
    view = Utils.findRequiredView(source, R.id.running_km, "field 'runningKm' and method 'onViewClicked'");
    target.runningKm = Utils.castView(view, R.id.running_km, "field 'runningKm'", TextView.class);
    runningKmClick = view;
    // The listener captures the final target parameter, so the activity is reachable from this
    // view until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A view that only displays data is found and cast in a single findRequiredViewAsType call.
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
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", FrameLayout.class);
    target.runningKmUnit = Utils.findRequiredViewAsType(source, R.id.running_km_unit, "field 'runningKmUnit'", TextView.class);
    target.runCirpb = Utils.findRequiredViewAsType(source, R.id.run_cirpb, "field 'runCirpb'", CircleProgressbar.class);
    // This and the next two lookups are the views that set this binding apart from the goal-row
    // binding; a layout without these ids makes construction throw.
    target.runSetdegreepb = Utils.findRequiredViewAsType(source, R.id.run_setdegreepb, "field 'runSetdegreepb'", SetDegreeProgressbar.class);
    target.runNowkm = Utils.findRequiredViewAsType(source, R.id.run_nowkm, "field 'runNowkm'", TextView.class);
    target.runNowjp = Utils.findRequiredViewAsType(source, R.id.run_nowjp, "field 'runNowjp'", TextView.class);
    target.runTimeIv = Utils.findRequiredViewAsType(source, R.id.run_time_iv, "field 'runTimeIv'", ImageView.class);
    target.runTimeUnit = Utils.findRequiredViewAsType(source, R.id.run_time_unit, "field 'runTimeUnit'", TextView.class);
    // The time and calorie containers are clickable, and their taps reach the same onViewClicked
    // as the pause, lock and resume controls.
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
    PlanRowActivity target = this.target;
    // Throws on a second call, since target was nulled by the first, before any field or listener
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset to null so the activity no longer refers to
    // views of the torn-down layout.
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
    target.runSetdegreepb = null;
    target.runNowkm = null;
    target.runNowjp = null;
    target.runTimeIv = null;
    target.runTimeUnit = null;
    target.runTimeLl = null;
    target.runCalIv = null;
    target.runCalUnit = null;
    target.runCalLl = null;

    // Listener removal comes after the field clearing, but both finish before super.unbind, so the
    // base is always released last.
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

    super.unbind();
  }
}
