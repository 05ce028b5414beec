/*
 * Wires the week weight-record fragment to its layout: the constructor looks up each required view
 * in the source tree, casts it into the fragment's fields, and routes both side arrows' clicks to
 * the fragment's single click handler, while unbind reverses all of this. The constructor must run
 * on the UI thread before the fragment touches its fields, and unbind may run only once per
 * binding.
 */
package com.prinero.yijian.mvp.ui.my.bodydata.weightrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.prinero.yijian.R;

public class WeightRecordWeekFragment_ViewBinding implements Unbinder {
    private WeightRecordWeekFragment target;

    /**
     * Kept only so unbind can detach the click listener attached to this view.
     */
    private View view2131298927;
    private View view2131298929;

    @UiThread
    public WeightRecordWeekFragment_ViewBinding(final WeightRecordWeekFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent, so a layout lacking
        // the view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.weight_rec_left, "field 'weightRecLeft' and method 'onViewClicked'");
        target.weightRecLeft = Utils.castView(view, R.id.weight_rec_left, "field 'weightRecLeft'", RelativeLayout.class);
        view2131298927 = view;
        // The debounced listener passes on the clicked view itself, letting one handler tell the
        // left and right arrows apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.weightRecDate = Utils.findRequiredViewAsType(source, R.id.weight_rec_date, "field 'weightRecDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.weight_rec_right, "field 'weightRecRight' and method 'onViewClicked'");
        target.weightRecRight = Utils.castView(view, R.id.weight_rec_right, "field 'weightRecRight'", RelativeLayout.class);
        view2131298929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.weightRecChart1 = Utils.findRequiredViewAsType(source, R.id.weight_rec_chart1, "field 'weightRecChart1'", LineChart.class);
        target.weightRecChart2 = Utils.findRequiredViewAsType(source, R.id.weight_rec_chart2, "field 'weightRecChart2'", LineChart.class);
        target.weightRecLow = Utils.findRequiredViewAsType(source, R.id.weight_rec_low, "field 'weightRecLow'", TextView.class);
        target.weightRecHigh = Utils.findRequiredViewAsType(source, R.id.weight_rec_high, "field 'weightRecHigh'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeightRecordWeekFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of silently repeating the
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.weightRecLeft = null;
        target.weightRecDate = null;
        target.weightRecRight = null;
        target.weightRecChart1 = null;
        target.weightRecChart2 = null;
        target.weightRecLow = null;
        target.weightRecHigh = null;

        // Listeners are removed explicitly so the views stop holding the anonymous listeners,
        // which capture the fragment.
        view2131298927.setOnClickListener(null);
        view2131298927 = null;
        view2131298929.setOnClickListener(null);
        view2131298929 = null;
    }
}
