/*
 * Attaches a debouncing click listener to iv_close that calls the activity's onViewClicked, and
 * removes it again on unbind.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class BraceletStopRunOutdoorActivity_ViewBinding implements Unbinder {
    private BraceletStopRunOutdoorActivity target;

    private View closeView;

    @UiThread
    public BraceletStopRunOutdoorActivity_ViewBinding(BraceletStopRunOutdoorActivity target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BraceletStopRunOutdoorActivity_ViewBinding(final BraceletStopRunOutdoorActivity target, View source) {
        this.target = target;

        // Throws if iv_close is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView=view;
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
        BraceletStopRunOutdoorActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Removing the listener drops its reference to the activity.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
