/*
 * Connects the three settings rows of BraceletSetAlarmAddActivity to their views and routes clicks
 * on the second and third rows to onViewClicked. The constructor looks up each view in the source
 * and assigns the activity's fields. It keeps the clickable views so that unbind can later detach
 * their listeners and clear every reference.
 */
package com.prinero.yijian.mvp.ui.blacelet.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.main.view.BraceletSetItemLayout;

public class BraceletSetAlarmAddActivity_ViewBinding implements Unbinder {
    private BraceletSetAlarmAddActivity target;

    private View viewBslItem2;
    private View viewBslItem3;

    @UiThread
    public BraceletSetAlarmAddActivity_ViewBinding(BraceletSetAlarmAddActivity target) {
        // When only an activity is given, its window's decor view is the root searched for the
        // rows.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BraceletSetAlarmAddActivity_ViewBinding(final BraceletSetAlarmAddActivity target, View source) {
        this.target = target;

        target.bsl_item1 = Utils.findRequiredViewAsType(source, R.id.bsl_item1, "field 'bsl_item1'", BraceletSetItemLayout.class);
        View view;
        // A required lookup fails at bind time if the id is absent from the layout, and the
        // failure message names the field.
        view = Utils.findRequiredView(source, R.id.bsl_item2, "field 'bsl_item2' and method 'onViewClicked'");
        target.bsl_item2 = Utils.castView(view, R.id.bsl_item2, "field 'bsl_item2'", BraceletSetItemLayout.class);
        viewBslItem2 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bsl_item3, "field 'bsl_item3' and method 'onViewClicked'");
        target.bsl_item3 = Utils.castView(view, R.id.bsl_item3, "field 'bsl_item3'", BraceletSetItemLayout.class);
        viewBslItem3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BraceletSetAlarmAddActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bsl_item1 = null;
        target.bsl_item2 = null;
        target.bsl_item3 = null;

        viewBslItem2.setOnClickListener(null);
        viewBslItem2 = null;
        viewBslItem3.setOnClickListener(null);
        viewBslItem3 = null;
    }
}
