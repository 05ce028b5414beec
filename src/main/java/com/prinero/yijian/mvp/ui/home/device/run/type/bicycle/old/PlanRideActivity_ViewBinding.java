/*
 * Binds the plan-ride screen: the 21 view fields and six click targets shared with the free-ride
 * binding, plus a SetDegreeProgressbar and two text views, 24 fields in all. Construction finds
 * each view by id under a root view, type-checks it and stores it in the activity's field. Six of
 * those views get a debounced listener that forwards to the activity's onViewClicked, and this
 * binding keeps them in private fields. unbind, allowed once, nulls all 24 fields, detaches the
 * six listeners and then calls the base binding's unbind.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.bicycle.old;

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

public class PlanRideActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Set in the constructor and cleared by unbind; its null state is the only guard against
     * unbinding twice.
     */
    private PlanRideActivity target;

    /**
     * Retained so unbind can remove listeners whose closures hold the activity; without that, each
     * view would keep the activity alive.
     */
    private View runningKmClickable;
    private View runPauseClickable;
    private View runSuoClickable;
    private View runResumeClickable;
    private View runTimeLlClickable;
    private View runCalLlClickable;

    /**
     * Roots the lookups at the decor view, so call it only after the activity's content view is
     * set.
     */
    @UiThread
    public PlanRideActivity_ViewBinding(PlanRideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target must be final for the anonymous listeners to capture it; the base constructor runs
     * before any lookup here.
     */
    @UiThread
    public PlanRideActivity_ViewBinding(final PlanRideActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A missing running_km makes findRequiredView throw IllegalStateException, with the
        // description naming the field and handler in the message.
        view = Utils.findRequiredView(source, R.id.running_km,
                "field 'runningKm' and method 'onViewClicked'");
        // castView rejects a view that is not a TextView with IllegalStateException, so a layout
        // type change fails at bind time.
        target.runningKm = Utils.castView(view, R.id.running_km, "field 'runningKm'",
                TextView.class);
        this.runningKmClickable = view;
        // While one debounced click is still pending on the main thread, later clicks on any
        // debounced view are ignored, which keeps a double tap from calling the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // One shared handler serves all six views, so onViewClicked must switch on v's id.
                target.onViewClicked(v);
            }
        });
        // Views that only display data are looked up and cast together, failing the same way if
        // absent or of the wrong type.
        target.runTime = Utils.findRequiredViewAsType(source, R.id.run_time,
                "field 'runTime'", TextView.class);
        target.runCal = Utils.findRequiredViewAsType(source, R.id.run_cal,
                "field 'runCal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.run_pause,
                "field 'runPause' and method 'onViewClicked'");
        target.runPause = Utils.castView(view, R.id.run_pause, "field 'runPause'",
                RelativeLayout.class);
        this.runPauseClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.run_suo,
                "field 'runSuo' and method 'onViewClicked'");
        target.runSuo = Utils.castView(view, R.id.run_suo, "field 'runSuo'",
                RelativeLayout.class);
        this.runSuoClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.runPauseRl = Utils.findRequiredViewAsType(source, R.id.run_pause_rl,
                "field 'runPauseRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.run_resume,
                "field 'runResume' and method 'onViewClicked'");
        target.runResume = Utils.castView(view, R.id.run_resume, "field 'runResume'",
                RelativeLayout.class);
        this.runResumeClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.runStop = Utils.findRequiredViewAsType(source, R.id.run_stop, "field 'runStop'",
                RelativeLayout.class);
        target.runResumeRl = Utils.findRequiredViewAsType(source, R.id.run_resume_rl,
                "field 'runResumeRl'", RelativeLayout.class);
        target.runningLl = Utils.findRequiredViewAsType(source, R.id.running_ll, "field 'runningLl'",
                LinearLayout.class);
        target.timerNum = Utils.findRequiredViewAsType(source, R.id.timer_num, "field 'timerNum'",
                TextView.class);
        target.downTimerAnim = Utils.findRequiredViewAsType(source, R.id.down_timer_anim,
                "field 'downTimerAnim'", FrameLayout.class);
        target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'",
                FrameLayout.class);
        target.runningKmUnit = Utils.findRequiredViewAsType(source, R.id.running_km_unit,
                "field 'runningKmUnit'", TextView.class);
        target.runCirpb = Utils.findRequiredViewAsType(source, R.id.run_cirpb, "field 'runCirpb'",
                CircleProgressbar.class);
        // The three plan-only views start here: run_setdegreepb must be the custom
        // SetDegreeProgressbar, and run_nowkm and run_nowjp must be TextViews, or binding throws.
        target.runSetdegreepb = Utils.findRequiredViewAsType(source, R.id.run_setdegreepb,
                "field 'runSetdegreepb'", SetDegreeProgressbar.class);
        target.runNowkm = Utils.findRequiredViewAsType(source, R.id.run_nowkm, "field 'runNowkm'",
                TextView.class);
        target.runNowjp = Utils.findRequiredViewAsType(source, R.id.run_nowjp, "field 'runNowjp'",
                TextView.class);
        target.runTimeIv = Utils.findRequiredViewAsType(source, R.id.run_time_iv, "field 'runTimeIv'",
                ImageView.class);
        target.runTimeUnit = Utils.findRequiredViewAsType(source, R.id.run_time_unit, "field 'runTimeUnit'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.run_time_ll,
                "field 'runTimeLl' and method 'onViewClicked'");
        target.runTimeLl = Utils.castView(view, R.id.run_time_ll, "field 'runTimeLl'",
                LinearLayout.class);
        this.runTimeLlClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.runCalIv = Utils.findRequiredViewAsType(source, R.id.run_cal_iv, "field 'runCalIv'",
                ImageView.class);
        target.runCalUnit = Utils.findRequiredViewAsType(source, R.id.run_cal_unit, "field 'runCalUnit'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.run_cal_ll,
                "field 'runCalLl' and method 'onViewClicked'");
        target.runCalLl = Utils.castView(view, R.id.run_cal_ll, "field 'runCalLl'",
                LinearLayout.class);
        this.runCalLlClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Call once per binding on the UI thread, after the constructor has completed.
     */
    @Override
    public void unbind() {
        PlanRideActivity target = this.target;
        // If target is already null, unbind has run, and a repeat call throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the binding stops referencing the activity before the field teardown
        // begins.
        this.target = null;

        // Activity code running after this point, such as timer or progress updates, finds these
        // fields null and must check before use.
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
        // The plan-only fields are cleared here, matching the three extra assignments in the
        // constructor.
        target.runSetdegreepb = null;
        target.runNowkm = null;
        target.runNowjp = null;
        target.runTimeIv = null;
        target.runTimeUnit = null;
        target.runTimeLl = null;
        target.runCalIv = null;
        target.runCalUnit = null;
        target.runCalLl = null;

        // Each listener is detached before its view is dropped, so neither the view nor this
        // binding keeps the activity reachable.
        this.runningKmClickable.setOnClickListener(null);
        this.runningKmClickable = null;
        this.runPauseClickable.setOnClickListener(null);
        this.runPauseClickable = null;
        this.runSuoClickable.setOnClickListener(null);
        this.runSuoClickable = null;
        this.runResumeClickable.setOnClickListener(null);
        this.runResumeClickable = null;
        this.runTimeLlClickable.setOnClickListener(null);
        this.runTimeLlClickable = null;
        this.runCalLlClickable.setOnClickListener(null);
        this.runCalLlClickable = null;

        // The base binding's teardown comes after this class's fields are cleared.
        super.unbind();
    }
}
