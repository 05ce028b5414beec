/*
 * Binds the layout views of FreeRunActivity to its fields and wires the single bt_music view to
 * its onViewClicked handler, then undoes both in unbind. The one-argument constructor roots
 * lookups at the window's decor view and passes on to the two-argument one, which fills the fields
 * in one pass. unbind may run once, after binding; it resets the activity's fields to null and
 * removes the listener from the kept view.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.view.CircleProgressbar;
import com.prinero.yijian.view.SetDegreeProgressbar;
import com.prinero.yijian.view.progress.shape.ShapeProgressView;

/**
 * Implements Unbinder, so its holder releases every field and the listener through unbind alone.
 */
public class FreeRunActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; non-null from construction until unbind, after which null marks the binding as
   * cleared.
   */
  private FreeRunActivity target;

  /**
   * The one clickable view, kept only so unbind can detach its listener; no other bound view gets
   * a listener.
   */
  private View view7f0900a3;

  /**
   * Roots every lookup at the decor view, so the activity's content view must be set before this
   * runs, or the first required lookup throws.
   */
  @UiThread
  public FreeRunActivity_ViewBinding(FreeRunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns each view found under source to its field on target in a single pass; no lookup
   * depends on another, so their order does not matter. A missing id, or a view of another type
   * than its field expects, makes the required lookup throw IllegalStateException naming the
   * quoted field. For example, run_progress_view must be a ShapeProgressView and run_setdegreepb a
   * SetDegreeProgressbar.
   */
  @UiThread
  public FreeRunActivity_ViewBinding(final FreeRunActivity target, View source) {
    this.target = target;

    View view;
    target.mLockBtn = Utils.findRequiredViewAsType(source, R.id.lock_btn, "field 'mLockBtn'", ImageButton.class);
    target.mSettingBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'mSettingBtn'", ImageButton.class);
    target.mNavigationLl = Utils.findRequiredViewAsType(source, R.id.navigation_ll, "field 'mNavigationLl'", RelativeLayout.class);
    target.mRunProgressView = Utils.findRequiredViewAsType(source, R.id.run_progress_view, "field 'mRunProgressView'", ShapeProgressView.class);
    target.mCenterXIv = Utils.findRequiredViewAsType(source, R.id.center_x_iv, "field 'mCenterXIv'", ImageView.class);
    target.mParams1Tv = Utils.findRequiredViewAsType(source, R.id.params1_tv, "field 'mParams1Tv'", TextView.class);
    target.mParams1UnitTv = Utils.findRequiredViewAsType(source, R.id.params1_unit_tv, "field 'mParams1UnitTv'", TextView.class);
    target.mParams1Ll = Utils.findRequiredViewAsType(source, R.id.params1_ll, "field 'mParams1Ll'", LinearLayout.class);
    target.mParams2Tv = Utils.findRequiredViewAsType(source, R.id.params2_tv, "field 'mParams2Tv'", TextView.class);
    target.mParams2UnitTv = Utils.findRequiredViewAsType(source, R.id.params2_unit_tv, "field 'mParams2UnitTv'", TextView.class);
    target.mParams2Ll = Utils.findRequiredViewAsType(source, R.id.params2_ll, "field 'mParams2Ll'", LinearLayout.class);
    target.mParams3Tv = Utils.findRequiredViewAsType(source, R.id.params3_tv, "field 'mParams3Tv'", TextView.class);
    target.mParams3UnitTv = Utils.findRequiredViewAsType(source, R.id.params3_unit_tv, "field 'mParams3UnitTv'", TextView.class);
    target.mParams3Ll = Utils.findRequiredViewAsType(source, R.id.params3_ll, "field 'mParams3Ll'", LinearLayout.class);
    target.mDataLl = Utils.findRequiredViewAsType(source, R.id.data_ll, "field 'mDataLl'", RelativeLayout.class);
    target.mSpeedControllerLineIv = Utils.findRequiredViewAsType(source, R.id.speed_controller_line_iv, "field 'mSpeedControllerLineIv'", ImageView.class);
    target.mSpeedControllerLl = Utils.findRequiredViewAsType(source, R.id.speed_controller_ll, "field 'mSpeedControllerLl'", LinearLayout.class);
    target.mSlopeControllerLineIv = Utils.findRequiredViewAsType(source, R.id.slope_controller_line_iv, "field 'mSlopeControllerLineIv'", ImageView.class);
    target.mSlopeControllerLl = Utils.findRequiredViewAsType(source, R.id.slope_controller_ll, "field 'mSlopeControllerLl'", LinearLayout.class);
    target.mControllerSubtractBtn = Utils.findRequiredViewAsType(source, R.id.controller_subtract_btn, "field 'mControllerSubtractBtn'", ImageButton.class);
    target.mControllerParamTv = Utils.findRequiredViewAsType(source, R.id.controller_param_tv, "field 'mControllerParamTv'", TextView.class);
    target.mControllerAddBtn = Utils.findRequiredViewAsType(source, R.id.controller_add_btn, "field 'mControllerAddBtn'", ImageButton.class);
    target.mControllerUnitTv = Utils.findRequiredViewAsType(source, R.id.controller_unit_tv, "field 'mControllerUnitTv'", TextView.class);
    target.mRunGoalIv = Utils.findRequiredViewAsType(source, R.id.run_goal_iv, "field 'mRunGoalIv'", ImageView.class);
    target.mRunGoal = Utils.findRequiredViewAsType(source, R.id.run_goal, "field 'mRunGoal'", TextView.class);
    target.mRunPb = Utils.findRequiredViewAsType(source, R.id.run_pb, "field 'mRunPb'", ProgressBar.class);
    target.mTargetLl = Utils.findRequiredViewAsType(source, R.id.target_ll, "field 'mTargetLl'", LinearLayout.class);
    target.mRunNowkm = Utils.findRequiredViewAsType(source, R.id.run_nowkm, "field 'mRunNowkm'", TextView.class);
    target.mRunNowjp = Utils.findRequiredViewAsType(source, R.id.run_nowjp, "field 'mRunNowjp'", TextView.class);
    target.mRunSetdegreepb = Utils.findRequiredViewAsType(source, R.id.run_setdegreepb, "field 'mRunSetdegreepb'", SetDegreeProgressbar.class);
    target.mPlanLl = Utils.findRequiredViewAsType(source, R.id.plan_ll, "field 'mPlanLl'", LinearLayout.class);
    target.mRunCirpb = Utils.findRequiredViewAsType(source, R.id.run_cirpb, "field 'mRunCirpb'", CircleProgressbar.class);
    target.mRunStop = Utils.findRequiredViewAsType(source, R.id.run_stop, "field 'mRunStop'", RelativeLayout.class);
    target.mRunPauseRl = Utils.findRequiredViewAsType(source, R.id.run_pause_rl, "field 'mRunPauseRl'", LinearLayout.class);
    target.mRunResume = Utils.findRequiredViewAsType(source, R.id.run_resume, "field 'mRunResume'", RelativeLayout.class);
    target.mRunPause = Utils.findRequiredViewAsType(source, R.id.run_pause, "field 'mRunPause'", RelativeLayout.class);
    target.mRunResumeRl = Utils.findRequiredViewAsType(source, R.id.run_resume_rl, "field 'mRunResumeRl'", LinearLayout.class);
    target.mRunningLl = Utils.findRequiredViewAsType(source, R.id.running_ll, "field 'mRunningLl'", LinearLayout.class);
    target.mTimerNum = Utils.findRequiredViewAsType(source, R.id.timer_num, "field 'mTimerNum'", TextView.class);
    target.mDownTimerAnim = Utils.findRequiredViewAsType(source, R.id.down_timer_anim, "field 'mDownTimerAnim'", FrameLayout.class);
    // bt_music has no field, only a click handler, so the view is found untyped and kept solely
    // for unbind.
    view = Utils.findRequiredView(source, R.id.bt_music, "method 'onViewClicked'");
    view7f0900a3 = view;
    // DebouncingOnClickListener drops clicks arriving before the previous one has been handled and
    // the listener re-enabled on the main thread, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeRunActivity target = this.target;
    // Calling unbind twice fails here with IllegalStateException, because the first call left
    // target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Resetting the field first, while the resets below go through the local copy, is what lets
    // the guard above catch repeated calls.
    this.target = null;

    target.mLockBtn = null;
    target.mSettingBtn = null;
    target.mNavigationLl = null;
    target.mRunProgressView = null;
    target.mCenterXIv = null;
    target.mParams1Tv = null;
    target.mParams1UnitTv = null;
    target.mParams1Ll = null;
    target.mParams2Tv = null;
    target.mParams2UnitTv = null;
    target.mParams2Ll = null;
    target.mParams3Tv = null;
    target.mParams3UnitTv = null;
    target.mParams3Ll = null;
    target.mDataLl = null;
    target.mSpeedControllerLineIv = null;
    target.mSpeedControllerLl = null;
    target.mSlopeControllerLineIv = null;
    target.mSlopeControllerLl = null;
    target.mControllerSubtractBtn = null;
    target.mControllerParamTv = null;
    target.mControllerAddBtn = null;
    target.mControllerUnitTv = null;
    target.mRunGoalIv = null;
    target.mRunGoal = null;
    target.mRunPb = null;
    target.mTargetLl = null;
    target.mRunNowkm = null;
    target.mRunNowjp = null;
    target.mRunSetdegreepb = null;
    target.mPlanLl = null;
    target.mRunCirpb = null;
    target.mRunStop = null;
    target.mRunPauseRl = null;
    target.mRunResume = null;
    target.mRunPause = null;
    target.mRunResumeRl = null;
    target.mRunningLl = null;
    target.mTimerNum = null;
    target.mDownTimerAnim = null;

    // Detaching the listener matters because it captures target; leaving it attached would keep
    // the activity reachable through the bt_music view.
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
  }
}
