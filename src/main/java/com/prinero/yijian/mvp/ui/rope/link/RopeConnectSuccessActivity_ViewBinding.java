/*
 * Connects the success screen's layout to RopeConnectSuccessActivity. The constructor finds the
 * top image and the start button in a root view, and unbind reverses that. Button clicks are
 * forwarded to the activity's onViewClicked.
 */
package com.prinero.yijian.mvp.ui.rope.link;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class RopeConnectSuccessActivity_ViewBinding implements Unbinder {
    private RopeConnectSuccessActivity target;

    /**
     * Kept only so unbind can remove the click listener that the constructor set on this view.
     */
    private View tvStartTimeRope;

    @UiThread
    public RopeConnectSuccessActivity_ViewBinding(RopeConnectSuccessActivity target) {
        // With no explicit root, views are searched in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RopeConnectSuccessActivity_ViewBinding(final RopeConnectSuccessActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type throws here, and the quoted field name appears in
        // the error message.
        target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_start_time_rope, "method 'onViewClicked'");
        tvStartTimeRope = view;
        // The debouncing listener filters rapid repeat taps, so onViewClicked is not triggered
        // twice by one burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RopeConnectSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_top = null;

        tvStartTimeRope.setOnClickListener(null);
        tvStartTimeRope = null;
    }
}
