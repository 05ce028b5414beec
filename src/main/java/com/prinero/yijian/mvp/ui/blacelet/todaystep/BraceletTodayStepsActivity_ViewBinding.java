/*
 * Connects BraceletTodayStepsActivity's fields to the views in its layout and routes clicks on the
 * right icon to onViewClicked. The one-argument constructor searches from the window's decor view.
 * The two-argument form looks up each id and fails with an error naming the field when a view is
 * missing or has the wrong type. unbind clears every field and the click listener, and may be
 * called only once.
 */
package com.prinero.yijian.mvp.ui.blacelet.todaystep;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.prinero.yijian.R;

public class BraceletTodayStepsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; setting it to null marks the bindings as cleared.
     */
    private BraceletTodayStepsActivity target;
    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View ivRightView;

    @UiThread
    public BraceletTodayStepsActivity_ViewBinding(BraceletTodayStepsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BraceletTodayStepsActivity_ViewBinding(final BraceletTodayStepsActivity target, View source) {
        this.target = target;

        View view;
        target.tv_bracelet_title = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_title, "field 'tv_bracelet_title'", TextView.class);
        // One lookup serves both the field and the click handler, so the error description names
        // both.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
        target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        ivRightView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // rapid double tap opens the statistics screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_steps_count = Utils.findRequiredViewAsType(source, R.id.tv_steps_count, "field 'tv_steps_count'", TextView.class);
        target.tv_steps_statistics = Utils.findRequiredViewAsType(source, R.id.tv_steps_statistics, "field 'tv_steps_statistics'", TextView.class);
        target.tv_item_title1 = Utils.findRequiredViewAsType(source, R.id.tv_item_title1, "field 'tv_item_title1'", TextView.class);
        target.tv_item_desc1 = Utils.findRequiredViewAsType(source, R.id.tv_item_desc1, "field 'tv_item_desc1'", TextView.class);
        target.tv_item_title2 = Utils.findRequiredViewAsType(source, R.id.tv_item_title2, "field 'tv_item_title2'", TextView.class);
        target.tv_item_desc2 = Utils.findRequiredViewAsType(source, R.id.tv_item_desc2, "field 'tv_item_desc2'", TextView.class);
        target.tv_big_title2 = Utils.findRequiredViewAsType(source, R.id.tv_big_title2, "field 'tv_big_title2'", TextView.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart2, "field 'barChart'", BarChart.class);
        target.ll_empty_layout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'll_empty_layout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BraceletTodayStepsActivity target = this.target;
        // A second call throws, because the first call has already set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the check above catches a repeat call even if a later step
        // fails.
        this.target = null;

        target.tv_bracelet_title = null;
        target.iv_right = null;
        target.tv_steps_count = null;
        target.tv_steps_statistics = null;
        target.tv_item_title1 = null;
        target.tv_item_desc1 = null;
        target.tv_item_title2 = null;
        target.tv_item_desc2 = null;
        target.tv_big_title2 = null;
        target.barChart = null;
        target.ll_empty_layout = null;
        target.recyclerView = null;

        // Removing the listener drops the reference to the activity that it holds through the
        // captured target.
        ivRightView.setOnClickListener(null);
        ivRightView = null;
    }
}
