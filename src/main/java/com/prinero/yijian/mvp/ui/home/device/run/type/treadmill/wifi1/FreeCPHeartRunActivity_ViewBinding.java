/*
 * Binds the views of the heart-rate run screen to fields of a FreeCPHeartRunActivity and wires
 * four clickable views to its onViewClicked handler. The constructor looks up each view by id
 * under a root view, checks it against the field's type and stores it on the activity. Three
 * TextViews are gathered into the tvPhases list. unbind reverses this by clearing every activity
 * field and the four click listeners, and it can run only once per binding. The layout must
 * already be in place when the constructor runs, because each lookup is required and fails on a
 * missing id or a wrong view class.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi1;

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

public class FreeCPHeartRunActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. The constructor sets it and unbind clears it, so a null here is how a
     * repeated unbind is detected.
     */
    private FreeCPHeartRunActivity target;

    /**
     * Views that carry click listeners are kept here because unbind must detach those listeners.
     * bt_music and rl_skip_phase have no field on the activity, so these fields are the only way
     * to reach them.
     */
    private View mIvSelHeartDriveView;
    private View mTvRecoveryHrView;
    private View mBtMusicView;
    private View mRlSkipPhaseView;

    @UiThread
    public FreeCPHeartRunActivity_ViewBinding(FreeCPHeartRunActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's window can
        // be found. Calling this before the content view is set makes the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreeCPHeartRunActivity_ViewBinding(final FreeCPHeartRunActivity target, View source) {
        // Stored first so that unbind can later find and clear this same activity.
        this.target = target;

        // A reused holder for each clickable view: the view is looked up untyped, optionally cast
        // into an activity field, then remembered and given a listener.
        View view;
        // Each required lookup throws if the id is absent under source or the view is not of the
        // given class. The quoted string names the field in that error message.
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
        target.mRunNowkm = Utils.findRequiredViewAsType(source, R.id.run_nowkm, "field 'mRunNowkm'", TextView.class);
        target.mRunNowjp = Utils.findRequiredViewAsType(source, R.id.run_nowjp, "field 'mRunNowjp'", TextView.class);
        target.mRunSetdegreepb = Utils.findRequiredViewAsType(source, R.id.run_setdegreepb, "field 'mRunSetdegreepb'", SetDegreeProgressbar.class);
        target.mPlanLl = Utils.findRequiredViewAsType(source, R.id.plan_ll, "field 'mPlanLl'", LinearLayout.class);
        target.mRunPause = Utils.findRequiredViewAsType(source, R.id.run_pause, "field 'mRunPause'", RelativeLayout.class);
        target.mRunPauseRl = Utils.findRequiredViewAsType(source, R.id.run_pause_rl, "field 'mRunPauseRl'", RelativeLayout.class);
        target.mRunResume = Utils.findRequiredViewAsType(source, R.id.run_resume, "field 'mRunResume'", RelativeLayout.class);
        target.mRunCirpb = Utils.findRequiredViewAsType(source, R.id.run_cirpb, "field 'mRunCirpb'", CircleProgressbar.class);
        target.mRunStop = Utils.findRequiredViewAsType(source, R.id.run_stop, "field 'mRunStop'", RelativeLayout.class);
        target.mRunResumeRl = Utils.findRequiredViewAsType(source, R.id.run_resume_rl, "field 'mRunResumeRl'", RelativeLayout.class);
        target.mRunningLl = Utils.findRequiredViewAsType(source, R.id.running_ll, "field 'mRunningLl'", LinearLayout.class);
        target.mTimerNum = Utils.findRequiredViewAsType(source, R.id.timer_num, "field 'mTimerNum'", TextView.class);
        target.mDownTimerAnim = Utils.findRequiredViewAsType(source, R.id.down_timer_anim, "field 'mDownTimerAnim'", FrameLayout.class);
        // The description names both the field and the handler, so an error for a missing view
        // points at both uses.
        view = Utils.findRequiredView(source, R.id.iv_sel_heart_drive, "field 'ivSelHeartDrive' and method 'onViewClicked'");
        // castView checks the view found above against ImageView before it is stored. The same
        // view object is then kept both on the activity and in mIvSelHeartDriveView.
        target.ivSelHeartDrive = Utils.castView(view, R.id.iv_sel_heart_drive, "field 'ivSelHeartDrive'", ImageView.class);
        mIvSelHeartDriveView = view;
        // The debouncing listener drops a repeat click that arrives before it re-enables, so a
        // quick double tap reaches onViewClicked once. doClick passes on the clicked view, which
        // lets the shared handler tell the four sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_sel_heart_drive = Utils.findRequiredViewAsType(source, R.id.tv_sel_heart_drive, "field 'tv_sel_heart_drive'", TextView.class);
        // Follows the same pattern as the heart-drive icon: the view is bound to a field and is
        // also clickable, routed to the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_recovery_hr, "field 'tv_recovery_hr' and method 'onViewClicked'");
        target.tv_recovery_hr = Utils.castView(view, R.id.tv_recovery_hr, "field 'tv_recovery_hr'", TextView.class);
        mTvRecoveryHrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_soon_start = Utils.findRequiredViewAsType(source, R.id.ll_soon_start, "field 'll_soon_start'", LinearLayout.class);
        target.pb_bar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pb_bar'", ProgressBar.class);
        target.ll_ai_person = Utils.findRequiredViewAsType(source, R.id.ll_ai_person, "field 'll_ai_person'", LinearLayout.class);
        target.tv_ai_percent = Utils.findRequiredViewAsType(source, R.id.tv_ai_percent, "field 'tv_ai_percent'", TextView.class);
        // This view is bound only for its click, so it is held just in mBtMusicView and never
        // assigned to the activity.
        view = Utils.findRequiredView(source, R.id.bt_music, "method 'onViewClicked'");
        mBtMusicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like the music button, this is a click-only view whose taps also go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_skip_phase, "method 'onViewClicked'");
        mRlSkipPhaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three phase number views are collected in order tv_number1, tv_number2, tv_number3,
        // so index 0 of tvPhases is tv_number1.
        target.tvPhases = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_number1, "field 'tvPhases'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_number2, "field 'tvPhases'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_number3, "field 'tvPhases'", TextView.class));
    }

    /**
     * Subclasses that override this must call it, or the fields and listeners below stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        FreeCPHeartRunActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once after construction.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the rest of the work, so the binding stops holding the
        // activity while the local copy finishes the cleanup.
        this.target = null;

        // Nulling each field drops the activity's references to the view tree, which lets the
        // views be released. Any activity code that reads these fields afterwards gets null.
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
        target.mRunNowkm = null;
        target.mRunNowjp = null;
        target.mRunSetdegreepb = null;
        target.mPlanLl = null;
        target.mRunPause = null;
        target.mRunPauseRl = null;
        target.mRunResume = null;
        target.mRunCirpb = null;
        target.mRunStop = null;
        target.mRunResumeRl = null;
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

        // Each anonymous listener holds the activity, so it is detached from its view before the
        // view reference itself is dropped.
        mIvSelHeartDriveView.setOnClickListener(null);
        mIvSelHeartDriveView = null;
        mTvRecoveryHrView.setOnClickListener(null);
        mTvRecoveryHrView = null;
        mBtMusicView.setOnClickListener(null);
        mBtMusicView = null;
        mRlSkipPhaseView.setOnClickListener(null);
        mRlSkipPhaseView = null;
    }
}
