/*
 * Binds the views of the treadmill run screen to fields of a FreeCPRunActivity and routes clicks
 * on the music button to its onViewClicked handler. The constructor finds each view by id under a
 * root view, checks its type and stores it on the activity. unbind clears all those fields and the
 * one listener, and it may run only once. Every lookup is required, so the layout passed in must
 * contain each id with a matching view class, or construction fails.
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
import com.prinero.yijian.view.progress.shape.ShapeProgressView;

public class FreeCPRunActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, which is how a repeated unbind is caught.
     */
    private FreeCPRunActivity target;

    /**
     * Held so that unbind can detach the music button's listener, since the activity has no field
     * for that view.
     */
    private View mBtMusicView;

    @UiThread
    public FreeCPRunActivity_ViewBinding(FreeCPRunActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreeCPRunActivity_ViewBinding(final FreeCPRunActivity target, View source) {
        // Kept so that unbind clears the fields of this same activity.
        this.target = target;

        View view;
        // A missing id, or a view of another class, makes the lookup throw. The error message
        // names the field using the quoted text.
        target.mLockBtn = Utils.findRequiredViewAsType(source, R.id.lock_btn, "field 'mLockBtn'", ImageButton.class);
        target.mSettingBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'mSettingBtn'", ImageButton.class);
        target.mNavigationLl = Utils.findRequiredViewAsType(source, R.id.navigation_ll, "field 'mNavigationLl'", RelativeLayout.class);
        // The field is typed as the custom ShapeProgressView, so run_progress_view in the layout
        // must be that class or a subclass, or the type check throws.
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
        // The same type rule applies to the custom SetDegreeProgressbar bound to run_setdegreepb.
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
        // The music button is looked up untyped because it is used only for its click and is never
        // stored on the activity.
        view = Utils.findRequiredView(source, R.id.bt_music, "method 'onViewClicked'");
        mBtMusicView = view;
        // The listener is debounced, so repeat taps that arrive before it re-enables reach
        // onViewClicked once. The clicked view is passed through to the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Overrides must call this method, because it alone clears the bindings.
     */
    @Override
    @CallSuper
    public void unbind() {
        FreeCPRunActivity target = this.target;
        // Throws on a second call, so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared at once, while the local copy finishes the cleanup.
        this.target = null;

        // Nulling the fields lets the view tree be released along with the activity. Activity code
        // that reads these fields after unbind gets null.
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
        target.mRunPause = null;
        target.mRunPauseRl = null;
        target.mRunResume = null;
        target.mRunCirpb = null;
        target.mRunStop = null;
        target.mRunResumeRl = null;
        target.mRunningLl = null;
        target.mTimerNum = null;
        target.mDownTimerAnim = null;

        // The listener captures the activity, so it is detached from the button before the button
        // reference is dropped.
        mBtMusicView.setOnClickListener(null);
        mBtMusicView = null;
    }
}
