/*
 * Binds FreeRowActivity's layout views into the activity's fields, wires six of them to its
 * onViewClicked method, and undoes all of it on unbind. The constructor looks up each view by id
 * in the source view, checks its type and stores it in the target. Clickable views also keep a
 * local reference so their listeners can be removed later. unbind clears the target fields,
 * detaches those listeners and then calls the base class's unbind, and it may run only once.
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

public class FreeRowActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, so a second unbind sees null and throws.
   */
  private FreeRowActivity target;

  /**
   * Kept only so unbind can clear the click listeners on these six views.
   */
  private View runningKmView;
  private View runPauseView;
  private View runSuoView;
  private View runResumeView;
  private View runTimeLlView;
  private View runCalLlView;

  @UiThread
  public FreeRowActivity_ViewBinding(FreeRowActivity target) {
    // Uses the window's decor view as the root for all id lookups, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeRowActivity_ViewBinding(final FreeRowActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.running_km, "field 'runningKm' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it.
    target.runningKm = Utils.castView(view, R.id.running_km, "field 'runningKm'", TextView.class);
    runningKmView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. All six
    // clickable views call the same onViewClicked, and the clicked view passed to it is the only
    // way to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are found and type-checked in one step.
    target.runTime = Utils.findRequiredViewAsType(source, R.id.run_time, "field 'runTime'", TextView.class);
    target.runCal = Utils.findRequiredViewAsType(source, R.id.run_cal, "field 'runCal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.run_pause, "field 'runPause' and method 'onViewClicked'");
    target.runPause = Utils.castView(view, R.id.run_pause, "field 'runPause'", RelativeLayout.class);
    runPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.run_suo, "field 'runSuo' and method 'onViewClicked'");
    target.runSuo = Utils.castView(view, R.id.run_suo, "field 'runSuo'", RelativeLayout.class);
    runSuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.runPauseRl = Utils.findRequiredViewAsType(source, R.id.run_pause_rl, "field 'runPauseRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.run_resume, "field 'runResume' and method 'onViewClicked'");
    target.runResume = Utils.castView(view, R.id.run_resume, "field 'runResume'", RelativeLayout.class);
    runResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.runStop = Utils.findRequiredViewAsType(source, R.id.run_stop, "field 'runStop'", RelativeLayout.class);
    target.runResumeRl = Utils.findRequiredViewAsType(source, R.id.run_resume_rl, "field 'runResumeRl'", RelativeLayout.class);
    target.runningLl = Utils.findRequiredViewAsType(source, R.id.running_ll, "field 'runningLl'", LinearLayout.class);
    target.timerNum = Utils.findRequiredViewAsType(source, R.id.timer_num, "field 'timerNum'", TextView.class);
    target.downTimerAnim = Utils.findRequiredViewAsType(source, R.id.down_timer_anim, "field 'downTimerAnim'", FrameLayout.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", FrameLayout.class);
    target.runningKmUnit = Utils.findRequiredViewAsType(source, R.id.running_km_unit, "field 'runningKmUnit'", TextView.class);
    // runCirpb is cast to the app's CircleProgressbar, so the layout must use that class at this
    // id.
    target.runCirpb = Utils.findRequiredViewAsType(source, R.id.run_cirpb, "field 'runCirpb'", CircleProgressbar.class);
    target.runTimeIv = Utils.findRequiredViewAsType(source, R.id.run_time_iv, "field 'runTimeIv'", ImageView.class);
    target.runTimeUnit = Utils.findRequiredViewAsType(source, R.id.run_time_unit, "field 'runTimeUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.run_time_ll, "field 'runTimeLl' and method 'onViewClicked'");
    target.runTimeLl = Utils.castView(view, R.id.run_time_ll, "field 'runTimeLl'", LinearLayout.class);
    runTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.runCalIv = Utils.findRequiredViewAsType(source, R.id.run_cal_iv, "field 'runCalIv'", ImageView.class);
    target.runCalUnit = Utils.findRequiredViewAsType(source, R.id.run_cal_unit, "field 'runCalUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.run_cal_ll, "field 'runCalLl' and method 'onViewClicked'");
    target.runCalLl = Utils.castView(view, R.id.run_cal_ll, "field 'runCalLl'", LinearLayout.class);
    runCalLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FreeRowActivity target = this.target;
    // Guards against a second unbind: the target reference is cleared just below, so a repeat call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views so they are not used after
    // unbinding.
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
    target.runTimeIv = null;
    target.runTimeUnit = null;
    target.runTimeLl = null;
    target.runCalIv = null;
    target.runCalUnit = null;
    target.runCalLl = null;

    // Listeners are removed through the saved view references, since the target fields were
    // already nulled above.
    runningKmView.setOnClickListener(null);
    runningKmView = null;
    runPauseView.setOnClickListener(null);
    runPauseView = null;
    runSuoView.setOnClickListener(null);
    runSuoView = null;
    runResumeView.setOnClickListener(null);
    runResumeView = null;
    runTimeLlView.setOnClickListener(null);
    runTimeLlView = null;
    runCalLlView.setOnClickListener(null);
    runCalLlView = null;

    // The base unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
