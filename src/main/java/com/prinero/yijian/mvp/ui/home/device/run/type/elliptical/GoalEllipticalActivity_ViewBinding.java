/*
 * Links a GoalEllipticalActivity to its layout's views: it fills the activity's view fields,
 * including goal-specific text, progress bar and icon fields. Six views get a debounced click
 * listener that calls the activity's onViewClicked. Those six are remembered so unbind can detach
 * them. The layout must be in place before construction. unbind is one-shot: it nulls the
 * activity's fields, removes the listeners and finally calls the base binding's unbind.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.elliptical;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;
import com.prinero.yijian.view.CircleProgressbar;

public class GoalEllipticalActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Bound activity. It stays non-null from construction until unbind, and that null state is
     * what lets unbind refuse a second call.
     */
    private GoalEllipticalActivity target;

    /**
     * Holds the six views that carry listeners, purely so unbind can reach them. Their field order
     * differs from the order in which the constructor assigns them, which has no effect.
     */
    private View view7f0901a7;
    private View view7f0901ab;
    private View view7f090178;
    private View view7f09059c;
    private View view7f0901cc;
    private View view7f090182;

    /**
     * Uses the window's decor view as the search root. That root only contains the layout once
     * setContentView has run; before that, required lookups throw.
     */
    @UiThread
    public GoalEllipticalActivity_ViewBinding(GoalEllipticalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoalEllipticalActivity_ViewBinding(final GoalEllipticalActivity target, View source) {
        // The base binding binds its own members from the same source before the subclass lookups
        // below.
        super(target, source);

        this.target = target;

        // Shared temporary for views that are both stored on the activity and given a click
        // listener.
        View view;
        // A missing id makes findRequiredView throw with a message built from this description. A
        // view of the wrong class makes castView throw, so layout mismatches surface here and not
        // at first use.
        view = Utils.findRequiredView(source, R.id.running_km, "field 'runningKm' and method 'onViewClicked'");
        target.runningKm = Utils.castView(view, R.id.running_km, "field 'runningKm'", TextView.class);
        view7f0901a7 = view;
        // Debounced: after one click, further clicks on views using this listener type are dropped
        // until a posted re-enable runs on the main thread. The anonymous class keeps a reference
        // to target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only fields are looked up and cast in a single call, with no listener.
        target.runTime = Utils.findRequiredViewAsType(source, R.id.run_time, "field 'runTime'", TextView.class);
        target.runCal = Utils.findRequiredViewAsType(source, R.id.run_cal, "field 'runCal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.run_pause, "field 'runPause' and method 'onViewClicked'");
        target.runPause = Utils.castView(view, R.id.run_pause, "field 'runPause'", RelativeLayout.class);
        view7f0901ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.run_suo, "field 'runSuo' and method 'onViewClicked'");
        target.runSuo = Utils.castView(view, R.id.run_suo, "field 'runSuo'", RelativeLayout.class);
        view7f09059c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.runPauseRl = Utils.findRequiredViewAsType(source, R.id.run_pause_rl, "field 'runPauseRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.run_resume, "field 'runResume' and method 'onViewClicked'");
        target.runResume = Utils.castView(view, R.id.run_resume, "field 'runResume'", RelativeLayout.class);
        view7f0901cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // runStop is stored without a click listener, unlike runPause, runSuo and runResume.
        target.runStop = Utils.findRequiredViewAsType(source, R.id.run_stop, "field 'runStop'", RelativeLayout.class);
        target.runResumeRl = Utils.findRequiredViewAsType(source, R.id.run_resume_rl, "field 'runResumeRl'", RelativeLayout.class);
        target.runningLl = Utils.findRequiredViewAsType(source, R.id.running_ll, "field 'runningLl'", android.widget.LinearLayout.class);
        target.timerNum = Utils.findRequiredViewAsType(source, R.id.timer_num, "field 'timerNum'", TextView.class);
        target.downTimerAnim = Utils.findRequiredViewAsType(source, R.id.down_timer_anim, "field 'downTimerAnim'", android.widget.FrameLayout.class);
        // Field mLl maps to id ll and is expected to be a FrameLayout. Any other view class there
        // fails the cast at bind time.
        target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", android.widget.FrameLayout.class);
        target.runningKmUnit = Utils.findRequiredViewAsType(source, R.id.running_km_unit, "field 'runningKmUnit'", TextView.class);
        target.runCirpb = Utils.findRequiredViewAsType(source, R.id.run_cirpb, "field 'runCirpb'", CircleProgressbar.class);
        // runGoal, runPb and runGoalIv set this binding apart from the free-mode one. runPb must
        // be a ProgressBar or the cast throws.
        target.runGoal = Utils.findRequiredViewAsType(source, R.id.run_goal, "field 'runGoal'", TextView.class);
        target.runPb = Utils.findRequiredViewAsType(source, R.id.run_pb, "field 'runPb'", android.widget.ProgressBar.class);
        target.runGoalIv = Utils.findRequiredViewAsType(source, R.id.run_goal_iv, "field 'runGoalIv'", android.widget.ImageView.class);
        target.runTimeIv = Utils.findRequiredViewAsType(source, R.id.run_time_iv, "field 'runTimeIv'", android.widget.ImageView.class);
        target.runTimeUnit = Utils.findRequiredViewAsType(source, R.id.run_time_unit, "field 'runTimeUnit'", TextView.class);
        // Like the other five clickable views, this one routes to the single onViewClicked(View).
        // The handler tells them apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.run_time_ll, "field 'runTimeLl' and method 'onViewClicked'");
        target.runTimeLl = Utils.castView(view, R.id.run_time_ll, "field 'runTimeLl'", LinearLayout.class);
        view7f090182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.runCalIv = Utils.findRequiredViewAsType(source, R.id.run_cal_iv, "field 'runCalIv'", android.widget.ImageView.class);
        target.runCalUnit = Utils.findRequiredViewAsType(source, R.id.run_cal_unit, "field 'runCalUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.run_cal_ll, "field 'runCalLl' and method 'onViewClicked'");
        target.runCalLl = Utils.castView(view, R.id.run_cal_ll, "field 'runCalLl'", LinearLayout.class);
        view7f090178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Throws if the bindings are already cleared. Setting this.target to null first makes any
     * later call hit that check.
     */
    @Override
    public void unbind() {
        GoalEllipticalActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releasing every view field, including the three goal fields, means the activity no
        // longer pins its views after unbinding.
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

        // Removing each listener drops the captured activity reference from the view. These fields
        // can't be null here, since construction either assigned all six or failed.
        view7f0901a7.setOnClickListener(null);
        view7f0901a7 = null;
        view7f0901ab.setOnClickListener(null);
        view7f0901ab = null;
        view7f09059c.setOnClickListener(null);
        view7f09059c = null;
        view7f0901cc.setOnClickListener(null);
        view7f0901cc = null;
        view7f090182.setOnClickListener(null);
        view7f090182 = null;
        view7f090178.setOnClickListener(null);
        view7f090178 = null;

        // Base bindings are released only after this class's fields and listeners are cleared.
        super.unbind();
    }
}
