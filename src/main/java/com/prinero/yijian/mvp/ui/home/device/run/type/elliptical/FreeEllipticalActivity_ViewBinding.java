/*
 * Binds a FreeEllipticalActivity to the views of its layout. The constructor finds each required
 * view under a root view, casts it to the type of the matching activity field and stores it there.
 * Six of those views also get a debounced click listener that forwards to the activity's
 * onViewClicked, and they are kept in private fields so their listeners can be removed later.
 * Construction must follow layout inflation. unbind may run only once: it clears the activity's
 * fields, then the listeners, then hands off to the base binding.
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

public class FreeEllipticalActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields this binding fills. It is set once in the constructor and set to null
     * by unbind, which treats a null value as proof that it already ran.
     */
    private FreeEllipticalActivity target;

    /**
     * Only views that were given a click listener are kept in these fields, so that unbind can
     * detach the listeners. Views bound without a listener are not stored in this class.
     */
    private View view7f0901a7;
    private View view7f0901ab;
    private View view7f090178;
    private View view7f09059c;
    private View view7f0901cc;
    private View view7f090182;

    /**
     * Searches from the window's decor view, so setContentView must already have run. Otherwise
     * the first required lookup finds nothing and the constructor throws.
     */
    @UiThread
    public FreeEllipticalActivity_ViewBinding(FreeEllipticalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreeEllipticalActivity_ViewBinding(final FreeEllipticalActivity target, View source) {
        // The base binding does its own lookups on the same source before any of this class's
        // fields are touched.
        super(target, source);

        this.target = target;

        // Reused for each view that needs both a field and a listener: the view is found once,
        // cast for the field, remembered for unbind, then given its listener.
        View view;
        // findRequiredView throws if no view with this id exists under source, and the description
        // string names the field and method in that error. castView throws in the same way if the
        // view is not a TextView.
        view = Utils.findRequiredView(source, R.id.running_km, "field 'runningKm' and method 'onViewClicked'");
        target.runningKm = Utils.castView(view, R.id.running_km, "field 'runningKm'", TextView.class);
        view7f0901a7 = view;
        // The debouncing listener ignores further clicks on views using this listener type until a
        // re-enable posted to the main thread has run, so a fast double tap reaches onViewClicked
        // once. The listener holds target, which is why unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling use findRequiredViewAsType, which does the lookup and the
        // cast in one call.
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
        // runStop gets only a field here and no listener, so clicks on it are not routed through
        // this binding.
        target.runStop = Utils.findRequiredViewAsType(source, R.id.run_stop, "field 'runStop'", RelativeLayout.class);
        target.runResumeRl = Utils.findRequiredViewAsType(source, R.id.run_resume_rl, "field 'runResumeRl'", RelativeLayout.class);
        target.runningLl = Utils.findRequiredViewAsType(source, R.id.running_ll, "field 'runningLl'", android.widget.LinearLayout.class);
        target.timerNum = Utils.findRequiredViewAsType(source, R.id.timer_num, "field 'timerNum'", TextView.class);
        target.downTimerAnim = Utils.findRequiredViewAsType(source, R.id.down_timer_anim, "field 'downTimerAnim'", android.widget.FrameLayout.class);
        // mLl is bound to id ll as a FrameLayout. If that view's class in the layout changes, the
        // cast fails when the binding is created.
        target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", android.widget.FrameLayout.class);
        target.runningKmUnit = Utils.findRequiredViewAsType(source, R.id.running_km_unit, "field 'runningKmUnit'", TextView.class);
        target.runCirpb = Utils.findRequiredViewAsType(source, R.id.run_cirpb, "field 'runCirpb'", CircleProgressbar.class);
        target.runTimeIv = Utils.findRequiredViewAsType(source, R.id.run_time_iv, "field 'runTimeIv'", android.widget.ImageView.class);
        target.runTimeUnit = Utils.findRequiredViewAsType(source, R.id.run_time_unit, "field 'runTimeUnit'", TextView.class);
        // All six clickable views forward to the same onViewClicked(View), so that method must
        // tell them apart by the view it receives.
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
     * A second call throws IllegalStateException, because this.target is cleared before any other
     * work and the check sees the null.
     */
    @Override
    public void unbind() {
        FreeEllipticalActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's view fields lets the views be released even if the activity
        // object outlives its layout.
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

        // Each listener captured the activity, so clearing it stops the view from keeping the
        // activity reachable. All six fields are non-null here, because the constructor either set
        // every one of them or threw.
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

        // The base class is unbound last, after this class's own fields and listeners are cleared.
        super.unbind();
    }
}
