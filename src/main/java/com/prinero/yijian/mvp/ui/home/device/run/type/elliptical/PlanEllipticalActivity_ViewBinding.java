/*
 * Connects a PlanEllipticalActivity to its layout. Each required view is found under the root,
 * cast and stored in an activity field, including a SetDegreeProgressbar and two extra text fields
 * used only in this mode. Six views get a debounced listener that delegates to onViewClicked, and
 * those views are held so the listeners can be removed. Binding needs an inflated layout. unbind
 * works only once, clearing fields, then listeners, then the base binding.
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
import com.prinero.yijian.view.SetDegreeProgressbar;

public class PlanEllipticalActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity receiving the bound views. unbind sets it to null, and its null state marks the
     * binding as spent.
     */
    private PlanEllipticalActivity target;

    /**
     * References kept only for listener removal in unbind; each matches a view that received a
     * click listener in the constructor.
     */
    private View view7f0901a7;
    private View view7f0901ab;
    private View view7f090178;
    private View view7f09059c;
    private View view7f0901cc;
    private View view7f090182;

    /**
     * Binds against the window's decor view, which holds the layout only after setContentView.
     * Calling this earlier makes the first required lookup throw.
     */
    @UiThread
    public PlanEllipticalActivity_ViewBinding(PlanEllipticalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlanEllipticalActivity_ViewBinding(final PlanEllipticalActivity target, View source) {
        // The superclass binds its own fields first from the same source.
        super(target, source);

        this.target = target;

        // Temporary for the two-step pattern of find, then cast. It is needed when the same view
        // must also be stored and given a listener.
        View view;
        // If running_km is absent, findRequiredView throws, naming the field and method from this
        // text. If the view isn't a TextView, castView throws, so layout errors show at bind time.
        view = Utils.findRequiredView(source, R.id.running_km, "field 'runningKm' and method 'onViewClicked'");
        target.runningKm = Utils.castView(view, R.id.running_km, "field 'runningKm'", TextView.class);
        view7f0901a7 = view;
        // Repeat clicks on views using this listener type are ignored until a re-enable posted to
        // the main thread has run. The listener captures the final target parameter, which is why
        // unbind must clear it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are bound by lookup and cast in one step.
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
        // runStop is bound as a field only, with no listener attached by this binding.
        target.runStop = Utils.findRequiredViewAsType(source, R.id.run_stop, "field 'runStop'", RelativeLayout.class);
        target.runResumeRl = Utils.findRequiredViewAsType(source, R.id.run_resume_rl, "field 'runResumeRl'", RelativeLayout.class);
        target.runningLl = Utils.findRequiredViewAsType(source, R.id.running_ll, "field 'runningLl'", android.widget.LinearLayout.class);
        target.timerNum = Utils.findRequiredViewAsType(source, R.id.timer_num, "field 'timerNum'", TextView.class);
        target.downTimerAnim = Utils.findRequiredViewAsType(source, R.id.down_timer_anim, "field 'downTimerAnim'", android.widget.FrameLayout.class);
        // Id ll is bound into mLl as a FrameLayout. A different view class under that id fails the
        // cast at construction.
        target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", android.widget.FrameLayout.class);
        target.runningKmUnit = Utils.findRequiredViewAsType(source, R.id.running_km_unit, "field 'runningKmUnit'", TextView.class);
        target.runCirpb = Utils.findRequiredViewAsType(source, R.id.run_cirpb, "field 'runCirpb'", CircleProgressbar.class);
        // runSetdegreepb, runNowkm and runNowjp exist only in this binding. runSetdegreepb must be
        // a SetDegreeProgressbar or binding throws.
        target.runSetdegreepb = Utils.findRequiredViewAsType(source, R.id.run_setdegreepb, "field 'runSetdegreepb'", SetDegreeProgressbar.class);
        target.runNowkm = Utils.findRequiredViewAsType(source, R.id.run_nowkm, "field 'runNowkm'", TextView.class);
        target.runNowjp = Utils.findRequiredViewAsType(source, R.id.run_nowjp, "field 'runNowjp'", TextView.class);
        target.runTimeIv = Utils.findRequiredViewAsType(source, R.id.run_time_iv, "field 'runTimeIv'", android.widget.ImageView.class);
        target.runTimeUnit = Utils.findRequiredViewAsType(source, R.id.run_time_unit, "field 'runTimeUnit'", TextView.class);
        // Every clickable view shares the one onViewClicked(View) entry point. That method must
        // distinguish them by the view it receives.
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
     * A repeat call throws IllegalStateException. Clearing this.target before any other step
     * guarantees the check trips the second time.
     */
    @Override
    public void unbind() {
        PlanEllipticalActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The activity's view fields are nulled, including the three plan-specific ones, so the
        // activity stops referencing its views.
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

        // Each removal breaks the view's hold on the captured activity. No null check is needed,
        // because a successful constructor assigned all six fields.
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

        // The base binding is cleared last, once this class's own state is gone.
        super.unbind();
    }
}
