/*
 * Binds the layout views of FreeHeartRunActivity to its fields and wires four clickable views to
 * its single onViewClicked handler, then undoes both in unbind. The one-argument constructor roots
 * every lookup at the window's decor view and passes on to the two-argument one. That constructor
 * fills the activity's fields in one pass and keeps the clicked views in private fields. unbind
 * may run once, after binding; it resets the activity's fields and detaches the listeners from the
 * kept views, so those views no longer reference the activity.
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

/**
 * Implements Unbinder so that whoever holds this object can release every field and listener
 * through the single unbind call.
 */
public class FreeHeartRunActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and set to null by unbind, so a null value marks
   * a binding that has already been cleared.
   */
  private FreeHeartRunActivity target;

  /**
   * Clickable views kept only so unbind can remove the click listeners set on them; the other
   * bound views get no listener and so need no such reference.
   */
  private View view7f090186;

  private View view7f090174;

  private View view7f0900a3;

  private View view7f090611;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public FreeHeartRunActivity_ViewBinding(FreeHeartRunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source by id and assigns it to the matching field of target. Each
   * required lookup throws IllegalStateException if the id is absent or the view has another type,
   * and the quoted description names the field in that message. A layout change that drops or
   * retypes a view therefore fails here, not later as a null field.
   */
  @UiThread
  public FreeHeartRunActivity_ViewBinding(final FreeHeartRunActivity target, View source) {
    this.target = target;

    View view;
    target.mLockBtn = Utils.findRequiredViewAsType(source, R.id.lock_btn, "field 'mLockBtn'", ImageButton.class);
    target.mSettingBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'mSettingBtn'", ImageButton.class);
    target.mNavigationLl = Utils.findRequiredViewAsType(source, R.id.navigation_ll, "field 'mNavigationLl'", RelativeLayout.class);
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
    target.iv_item_heart = Utils.findRequiredViewAsType(source, R.id.iv_item_heart, "field 'iv_item_heart'", ImageView.class);
    target.mParams4Tv = Utils.findRequiredViewAsType(source, R.id.params4_tv, "field 'mParams4Tv'", TextView.class);
    target.mParams4UnitTv = Utils.findRequiredViewAsType(source, R.id.params4_unit_tv, "field 'mParams4UnitTv'", TextView.class);
    target.mParams4Ll = Utils.findRequiredViewAsType(source, R.id.params4_ll, "field 'mParams4Ll'", LinearLayout.class);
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
    target.mRunCirpb = Utils.findRequiredViewAsType(source, R.id.run_cirpb, "field 'mRunCirpb'", CircleProgressbar.class);
    target.mRunStop = Utils.findRequiredViewAsType(source, R.id.run_stop, "field 'mRunStop'", RelativeLayout.class);
    target.mRunPauseRl = Utils.findRequiredViewAsType(source, R.id.run_pause_rl, "field 'mRunPauseRl'", LinearLayout.class);
    target.mRunResume = Utils.findRequiredViewAsType(source, R.id.run_resume, "field 'mRunResume'", RelativeLayout.class);
    target.mRunPause = Utils.findRequiredViewAsType(source, R.id.run_pause, "field 'mRunPause'", RelativeLayout.class);
    target.mRunningLl = Utils.findRequiredViewAsType(source, R.id.running_ll, "field 'mRunningLl'", LinearLayout.class);
    target.mTimerNum = Utils.findRequiredViewAsType(source, R.id.timer_num, "field 'mTimerNum'", TextView.class);
    target.mDownTimerAnim = Utils.findRequiredViewAsType(source, R.id.down_timer_anim, "field 'mDownTimerAnim'", FrameLayout.class);
    // For a view that is both a field and a click source, the view is found untyped once, cast for
    // the field, kept for unbind and given the listener; the description names both uses, so a
    // missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.iv_sel_heart_drive, "field 'ivSelHeartDrive' and method 'onViewClicked'");
    target.ivSelHeartDrive = Utils.castView(view, R.id.iv_sel_heart_drive, "field 'ivSelHeartDrive'", ImageView.class);
    view7f090174 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled and the listener re-enabled on the main thread, so a rapid double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler with the clicked view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tv_sel_heart_drive = Utils.findRequiredViewAsType(source, R.id.tv_sel_heart_drive, "field 'tv_sel_heart_drive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recovery_hr, "field 'tv_recovery_hr' and method 'onViewClicked'");
    target.tv_recovery_hr = Utils.castView(view, R.id.tv_recovery_hr, "field 'tv_recovery_hr'", TextView.class);
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_soon_start = Utils.findRequiredViewAsType(source, R.id.ll_soon_start, "field 'll_soon_start'", LinearLayout.class);
    target.pb_bar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pb_bar'", ProgressBar.class);
    target.ll_ai_person = Utils.findRequiredViewAsType(source, R.id.ll_ai_person, "field 'll_ai_person'", LinearLayout.class);
    target.tv_ai_percent = Utils.findRequiredViewAsType(source, R.id.tv_ai_percent, "field 'tv_ai_percent'", TextView.class);
    // bt_music and rl_skip_phase are click sources with no matching field, so only the listener
    // and the reference needed by unbind are stored.
    view = Utils.findRequiredView(source, R.id.bt_music, "method 'onViewClicked'");
    view7f0900a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_skip_phase, "method 'onViewClicked'");
    view7f090611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Collects three TextViews into one list in the order tv_number1, tv_number2, tv_number3, so
    // index 0 is tv_number1 and index 2 is tv_number3; each lookup is required, so the list always
    // holds three entries.
    target.tvPhases = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_number1, "field 'tvPhases'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_number2, "field 'tvPhases'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_number3, "field 'tvPhases'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeHeartRunActivity target = this.target;
    // A second call fails here with IllegalStateException instead of resetting fields on an
    // activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field resets, while working through the local copy, makes
    // any later call hit the guard above.
    this.target = null;

    target.mLockBtn = null;
    target.mSettingBtn = null;
    target.mNavigationLl = null;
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
    target.iv_item_heart = null;
    target.mParams4Tv = null;
    target.mParams4UnitTv = null;
    target.mParams4Ll = null;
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
    target.mRunCirpb = null;
    target.mRunStop = null;
    target.mRunPauseRl = null;
    target.mRunResume = null;
    target.mRunPause = null;
    target.mRunningLl = null;
    target.mTimerNum = null;
    target.mDownTimerAnim = null;
    target.ivSelHeartDrive = null;
    target.tv_sel_heart_drive = null;
    target.tv_recovery_hr = null;
    target.ll_soon_start = null;
    target.pb_bar = null;
    target.ll_ai_person = null;
    target.tv_ai_percent = null;
    target.tvPhases = null;

    // Removes each listener before dropping the stored view, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable from those views.
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
    view7f090611.setOnClickListener(null);
    view7f090611 = null;
  }
}
