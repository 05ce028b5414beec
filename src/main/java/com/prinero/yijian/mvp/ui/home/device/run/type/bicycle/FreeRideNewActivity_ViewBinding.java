/*
 * ButterKnife wiring for FreeRideNewActivity. The constructor looks up each view by id under a
 * root, assigns it to the matching activity field, and binds the music button's click to
 * onViewClicked. unbind reverses all of it: it nulls those fields and detaches the click so the
 * view tree can be released. One binding serves one bind and one unbind; a second unbind throws.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.bicycle;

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
 * ButterKnife binding of FreeRideNewActivity (the views it binds and its clicks).
 */
public class FreeRideNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means this binding has already been
   * released.
   */
  private FreeRideNewActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View view_bt_music;

  /**
   * Convenience form that binds against the window's decor view, which contains the whole content
   * layout, so the layout must be set before this runs.
   */
  @UiThread
  public FreeRideNewActivity_ViewBinding(FreeRideNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id below; all lookups happen here, once, on the UI thread.
   */
  @UiThread
  public FreeRideNewActivity_ViewBinding(final FreeRideNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view is of another class. Any layout edit must therefore keep these ids and view
    // classes, including the custom progress views.
    target.mParams1Tv = Utils.findRequiredViewAsType(source, R.id.params1_tv, "field 'mParams1Tv'", TextView.class);
    target.mParams1UnitTv = Utils.findRequiredViewAsType(source, R.id.params1_unit_tv, "field 'mParams1UnitTv'", TextView.class);
    target.mParams1Ll = Utils.findRequiredViewAsType(source, R.id.params1_ll, "field 'mParams1Ll'", LinearLayout.class);
    target.mParams2Tv = Utils.findRequiredViewAsType(source, R.id.params2_tv, "field 'mParams2Tv'", TextView.class);
    target.mParams2UnitTv = Utils.findRequiredViewAsType(source, R.id.params2_unit_tv, "field 'mParams2UnitTv'", TextView.class);
    target.mParams2Ll = Utils.findRequiredViewAsType(source, R.id.params2_ll, "field 'mParams2Ll'", LinearLayout.class);
    target.mParams3Tv = Utils.findRequiredViewAsType(source, R.id.params3_tv, "field 'mParams3Tv'", TextView.class);
    target.mParams3UnitTv = Utils.findRequiredViewAsType(source, R.id.params3_unit_tv, "field 'mParams3UnitTv'", TextView.class);
    target.mParams3Ll = Utils.findRequiredViewAsType(source, R.id.params3_ll, "field 'mParams3Ll'", LinearLayout.class);
    target.mRunCirpb = Utils.findRequiredViewAsType(source, R.id.run_cirpb, "field 'mRunCirpb'", CircleProgressbar.class);
    target.mRunPause = Utils.findRequiredViewAsType(source, R.id.run_pause, "field 'mRunPause'", RelativeLayout.class);
    target.mRunPauseRl = Utils.findRequiredViewAsType(source, R.id.run_pause_rl, "field 'mRunPauseRl'", RelativeLayout.class);
    target.mRunResume = Utils.findRequiredViewAsType(source, R.id.run_resume, "field 'mRunResume'", RelativeLayout.class);
    target.mRunResumeRl = Utils.findRequiredViewAsType(source, R.id.run_resume_rl, "field 'mRunResumeRl'", RelativeLayout.class);
    target.mRunStop = Utils.findRequiredViewAsType(source, R.id.run_stop, "field 'mRunStop'", RelativeLayout.class);
    target.mRunNowkm = Utils.findRequiredViewAsType(source, R.id.run_nowkm, "field 'mRunNowkm'", TextView.class);
    target.mRunNowjp = Utils.findRequiredViewAsType(source, R.id.run_nowjp, "field 'mRunNowjp'", TextView.class);
    target.mRunGoalIv = Utils.findRequiredViewAsType(source, R.id.run_goal_iv, "field 'mRunGoalIv'", ImageView.class);
    target.mRunGoal = Utils.findRequiredViewAsType(source, R.id.run_goal, "field 'mRunGoal'", TextView.class);
    target.mRunPb = Utils.findRequiredViewAsType(source, R.id.run_pb, "field 'mRunPb'", ProgressBar.class);
    target.mRunSetdegreepb = Utils.findRequiredViewAsType(source, R.id.run_setdegreepb, "field 'mRunSetdegreepb'", SetDegreeProgressbar.class);
    target.mTimerNum = Utils.findRequiredViewAsType(source, R.id.timer_num, "field 'mTimerNum'", TextView.class);
    target.mDownTimerAnim = Utils.findRequiredViewAsType(source, R.id.down_timer_anim, "field 'mDownTimerAnim'", FrameLayout.class);
    target.mCenterXIv = Utils.findRequiredViewAsType(source, R.id.center_x_iv, "field 'mCenterXIv'", ImageView.class);
    target.mDataLl = Utils.findRequiredViewAsType(source, R.id.data_ll, "field 'mDataLl'", RelativeLayout.class);
    target.mSettingBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'mSettingBtn'", ImageButton.class);
    target.mLockBtn = Utils.findRequiredViewAsType(source, R.id.lock_btn, "field 'mLockBtn'", ImageButton.class);
    target.mNavigationLl = Utils.findRequiredViewAsType(source, R.id.navigation_ll, "field 'mNavigationLl'", RelativeLayout.class);
    target.mPlanLl = Utils.findRequiredViewAsType(source, R.id.plan_ll, "field 'mPlanLl'", LinearLayout.class);
    target.mTargetLl = Utils.findRequiredViewAsType(source, R.id.target_ll, "field 'mTargetLl'", LinearLayout.class);
    target.mRunProgressView = Utils.findRequiredViewAsType(source, R.id.run_progress_view, "field 'mRunProgressView'", ShapeProgressView.class);
    target.mRunningLl = Utils.findRequiredViewAsType(source, R.id.running_ll, "field 'mRunningLl'", LinearLayout.class);
    // The music button is not stored on the activity; only its click is bound, and the quoted
    // method name appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.bt_music, "method 'onViewClicked'");
    view_bt_music = view;
    // DebouncingOnClickListener ignores a second click that arrives before its posted re-enable
    // has run, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    FreeRideNewActivity target = this.target;
    // A second unbind fails here instead of nulling fields on an activity that may be in use
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity before clearing the fields.
    this.target = null;

    // Nulling each field lets the old views be collected even while the activity object is still
    // referenced.
    target.mParams1Tv = null;
    target.mParams1UnitTv = null;
    target.mParams1Ll = null;
    target.mParams2Tv = null;
    target.mParams2UnitTv = null;
    target.mParams2Ll = null;
    target.mParams3Tv = null;
    target.mParams3UnitTv = null;
    target.mParams3Ll = null;
    target.mRunCirpb = null;
    target.mRunPause = null;
    target.mRunPauseRl = null;
    target.mRunResume = null;
    target.mRunResumeRl = null;
    target.mRunStop = null;
    target.mRunNowkm = null;
    target.mRunNowjp = null;
    target.mRunGoalIv = null;
    target.mRunGoal = null;
    target.mRunPb = null;
    target.mRunSetdegreepb = null;
    target.mTimerNum = null;
    target.mDownTimerAnim = null;
    target.mCenterXIv = null;
    target.mDataLl = null;
    target.mSettingBtn = null;
    target.mLockBtn = null;
    target.mNavigationLl = null;
    target.mPlanLl = null;
    target.mTargetLl = null;
    target.mRunProgressView = null;
    target.mRunningLl = null;

    // Removing the listener breaks the view's link to the anonymous listener, which holds the
    // activity.
    view_bt_music.setOnClickListener(null);
    view_bt_music = null;
  }
}
