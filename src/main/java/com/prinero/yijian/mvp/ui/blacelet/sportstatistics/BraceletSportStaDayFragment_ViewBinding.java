/*
 * Connects the fragment's chart, three total text views and list to their layout ids. The
 * constructor looks each one up with the ButterKnife lookup that throws when a required view is
 * missing or has another type. unbind nulls the same fields and may run only once per binding.
 */
package com.prinero.yijian.mvp.ui.blacelet.sportstatistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.view.BarChartView;

public class BraceletSportStaDayFragment_ViewBinding implements Unbinder {
    private BraceletSportStaDayFragment target;

    /**
     * source is the inflated fragment layout; each field must be found there, so a layout without
     * one of these ids fails at bind time.
     */
    @UiThread
    public BraceletSportStaDayFragment_ViewBinding(BraceletSportStaDayFragment target, View source) {
        this.target = target;

        target.mTotalActionBarchart = Utils.findRequiredViewAsType(source, R.id.total_action_barchart, "field 'mTotalActionBarchart'", BarChartView.class);
        target.totalKilometer = Utils.findRequiredViewAsType(source, R.id.total_kilometer, "field 'totalKilometer'", TextView.class);
        target.totalAcCal = Utils.findRequiredViewAsType(source, R.id.total_ac_cal, "field 'totalAcCal'", TextView.class);
        target.totalAcMin = Utils.findRequiredViewAsType(source, R.id.total_ac_min, "field 'totalAcMin'", TextView.class);
        target.rclv = Utils.findRequiredViewAsType(source, R.id.rclv, "field 'rclv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BraceletSportStaDayFragment target = this.target;
        // A second unbind throws instead of silently running, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTotalActionBarchart = null;
        target.totalKilometer = null;
        target.totalAcCal = null;
        target.totalAcMin = null;
        target.rclv = null;
    }
}
