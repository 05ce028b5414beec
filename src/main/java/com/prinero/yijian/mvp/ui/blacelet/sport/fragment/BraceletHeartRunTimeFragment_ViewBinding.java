/*
 * Connects the fragment's four `@BindView` fields to views looked up by id in the inflated layout.
 * `unbind` nulls those fields and drops the fragment reference, so a second `unbind` throws
 * `IllegalStateException`.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.view.MyRulerView;

public class BraceletHeartRunTimeFragment_ViewBinding implements Unbinder {

    private BraceletHeartRunTimeFragment target;

    @UiThread
    public BraceletHeartRunTimeFragment_ViewBinding(BraceletHeartRunTimeFragment target, View source) {
        this.target = target;

        // `findRequiredViewAsType` throws if the id is absent from the layout or the view is not
        // of the given class. The quoted field name appears in that error.
        target.mTargetSetNum = Utils.findRequiredViewAsType(source, R.id.target_set_num, "field 'mTargetSetNum'", TextView.class);
        target.mTargetSetNumCompany = Utils.findRequiredViewAsType(source, R.id.target_set_num_company, "field 'mTargetSetNumCompany'", TextView.class);
        target.tvWarnText = Utils.findRequiredViewAsType(source, R.id.tv_warn_text, "field 'tvWarnText'", TextView.class);
        target.mWheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'mWheelView'", MyRulerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BraceletHeartRunTimeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that the null check above catches any
        // repeated call.
        this.target = null;

        target.mTargetSetNum = null;
        target.mTargetSetNumCompany = null;
        target.tvWarnText = null;
        target.mWheelView = null;
    }
}
