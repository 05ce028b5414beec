/*
 * Looks up the start-run activity's views by id into its fields and sends clicks from five views
 * (pause, lock, settings, right and continue) to onViewClicked through debouncing listeners.
 * unbind reverses both steps and may run only once.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.view.CircleProgressbar;

public class BraceletStartRunOutdoorActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private BraceletStartRunOutdoorActivity target;

    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View pauseView;
    private View lockView;
    private View setView;
    private View rightView;
    private View startContinueView;

    @UiThread
    public BraceletStartRunOutdoorActivity_ViewBinding(BraceletStartRunOutdoorActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BraceletStartRunOutdoorActivity_ViewBinding(final BraceletStartRunOutdoorActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has the wrong type, and the
        // message names the field.
        target.mRunStop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'mRunStop'", ImageView.class);
        // iv_pause is both a field and a click target, so one lookup serves the cast and the
        // listener.
        View view = Utils.findRequiredView(source, R.id.iv_pause, "field 'mRunPause' and method 'onViewClicked'");
        target.mRunPause = Utils.castView(view, R.id.iv_pause, "field 'mRunPause'", ImageView.class);
        pauseView = view;
        // The debouncing listener drops rapid repeat clicks before they call the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRunCirpb = Utils.findRequiredViewAsType(source, R.id.run_cirpb, "field 'mRunCirpb'", CircleProgressbar.class);
        target.fl_bottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'fl_bottom'", FrameLayout.class);
        target.fl_bottom1 = Utils.findRequiredViewAsType(source, R.id.fl_bottom1, "field 'fl_bottom1'", FrameLayout.class);
        target.mTimerNum = Utils.findRequiredViewAsType(source, R.id.timer_num, "field 'mTimerNum'", TextView.class);
        target.mDownTimerAnim = Utils.findRequiredViewAsType(source, R.id.down_timer_anim, "field 'mDownTimerAnim'", FrameLayout.class);
        target.tv_kilometer = Utils.findRequiredViewAsType(source, R.id.tv_kilometer, "field 'tv_kilometer'", TextView.class);
        target.tv_time=Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_speed=Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
        target.tv_cal=Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tv_cal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_lock, "method 'onViewClicked'");
        lockView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_set, "method 'onViewClicked'");
        setView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
        rightView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_start_continue, "method 'onViewClicked'");
        startContinueView=view;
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
        BraceletStartRunOutdoorActivity target = this.target;
        // A second unbind throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clears every view field so the activity no longer refers to the views.
        target.mRunStop = null;
        target.mRunPause = null;
        target.mRunCirpb = null;
        target.fl_bottom = null;
        target.fl_bottom1 = null;
        target.mTimerNum = null;
        target.mDownTimerAnim = null;

        target.tv_kilometer=null;
        target.tv_time = null;
        target.tv_speed=null;
        target.tv_cal=null;

        // Removing each listener also drops the anonymous class's reference to target.
        pauseView.setOnClickListener(null);
        pauseView = null;
        lockView.setOnClickListener(null);
        lockView = null;
        setView.setOnClickListener(null);
        setView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        startContinueView.setOnClickListener(null);
        startContinueView = null;
    }
}
