/*
 * Connects BraceletHeartRateActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, casts it and stores it in the activity. It also attaches
 * listeners to three clickable views, and all three call onViewClicked, which tells them apart by
 * id. unbind reverses this by nulling every field and detaching the listeners, and it may run only
 * once per instance.
 */
package com.prinero.yijian.mvp.ui.blacelet.heartrate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.prinero.yijian.R;

public class BraceletHeartRateActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private BraceletHeartRateActivity target;

    /**
     * The three clickable views are kept here so that unbind can remove their listeners later.
     */
    private View view2131297354;
    private View view2131297116;
    private View view2131297117;

    @UiThread
    public BraceletHeartRateActivity_ViewBinding(BraceletHeartRateActivity target) {
        // Uses the window's decor view as the root, so ids are searched in the whole activity
        // layout; the content view must already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BraceletHeartRateActivity_ViewBinding(final BraceletHeartRateActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the given field description when the id is absent or the
        // view has another type, so a layout that drops or changes one of these views fails at
        // bind time rather than later on first use.
        target.tv_bracelet_title = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_title, "field 'tv_bracelet_title'", TextView.class);
        target.heartChart = Utils.findRequiredViewAsType(source, R.id.lchart_heart, "field 'heartChart'", LineChart.class);
        target.tv_center_date = Utils.findRequiredViewAsType(source, R.id.tv_center_date, "field 'tv_center_date'", TextView.class);
        target.tv_hearate_scope = Utils.findRequiredViewAsType(source, R.id.tv_hearate_scope, "field 'tv_hearate_scope'", TextView.class);
        target.tv_hearate_average = Utils.findRequiredViewAsType(source, R.id.tv_hearate_average, "field 'tv_hearate_average'", TextView.class);
        target.pb1 = Utils.findRequiredViewAsType(source, R.id.pb1, "field 'pb1'", ProgressBar.class);
        target.tv_pbtext1 = Utils.findRequiredViewAsType(source, R.id.tv_pbtext1, "field 'tv_pbtext1'", TextView.class);
        target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
        target.pb2 = Utils.findRequiredViewAsType(source, R.id.pb2, "field 'pb2'", ProgressBar.class);
        target.tv_pbtext2 = Utils.findRequiredViewAsType(source, R.id.tv_pbtext2, "field 'tv_pbtext2'", TextView.class);
        target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
        target.pb3 = Utils.findRequiredViewAsType(source, R.id.pb3, "field 'pb3'", ProgressBar.class);
        target.tv_pbtext3 = Utils.findRequiredViewAsType(source, R.id.tv_pbtext3, "field 'tv_pbtext3'", TextView.class);
        target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
        target.pb4 = Utils.findRequiredViewAsType(source, R.id.pb4, "field 'pb4'", ProgressBar.class);
        target.tv_pbtext4 = Utils.findRequiredViewAsType(source, R.id.tv_pbtext4, "field 'tv_pbtext4'", TextView.class);
        target.tv_time4 = Utils.findRequiredViewAsType(source, R.id.tv_time4, "field 'tv_time4'", TextView.class);
        target.pb5 = Utils.findRequiredViewAsType(source, R.id.pb5, "field 'pb5'", ProgressBar.class);
        target.tv_pbtext5 = Utils.findRequiredViewAsType(source, R.id.tv_pbtext5, "field 'tv_pbtext5'", TextView.class);
        target.tv_time5 = Utils.findRequiredViewAsType(source, R.id.tv_time5, "field 'tv_time5'", TextView.class);
        target.pb6 = Utils.findRequiredViewAsType(source, R.id.pb6, "field 'pb6'", ProgressBar.class);
        target.tv_pbtext6 = Utils.findRequiredViewAsType(source, R.id.tv_pbtext6, "field 'tv_pbtext6'", TextView.class);
        target.tv_time6 = Utils.findRequiredViewAsType(source, R.id.tv_time6, "field 'tv_time6'", TextView.class);
        // The description names the handler method, so a missing clickable view is reported with
        // the method that needed it.
        view = Utils.findRequiredView(source, R.id.ll_rate_detail, "method 'onViewClicked'");
        view2131297354 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on an arrow
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_date_left, "method 'onViewClicked'");
        view2131297116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_date_right, "method 'onViewClicked'");
        view2131297117 = view;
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
        BraceletHeartRateActivity target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that the check above holds on any later call,
        // even if clearing the fields stops partway.
        this.target = null;

        target.tv_bracelet_title = null;
        target.heartChart = null;
        target.tv_center_date = null;
        target.tv_hearate_scope = null;
        target.tv_hearate_average = null;
        target.pb1 = null;
        target.tv_pbtext1 = null;
        target.tv_time1 = null;
        target.pb2 = null;
        target.tv_pbtext2 = null;
        target.tv_time2 = null;
        target.pb3 = null;
        target.tv_pbtext3 = null;
        target.tv_time3 = null;
        target.pb4 = null;
        target.tv_pbtext4 = null;
        target.tv_time4 = null;
        target.pb5 = null;
        target.tv_pbtext5 = null;
        target.tv_time5 = null;
        target.pb6 = null;
        target.tv_pbtext6 = null;
        target.tv_time6 = null;

        // Removing the listeners drops the anonymous classes, which hold the activity, so the
        // views no longer keep it reachable after unbind.
        view2131297354.setOnClickListener(null);
        view2131297354 = null;
        view2131297116.setOnClickListener(null);
        view2131297116 = null;
        view2131297117.setOnClickListener(null);
        view2131297117 = null;
    }
}
