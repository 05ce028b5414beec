/*
 * ButterKnife binding for SportBraceletFragment. The constructor finds iv_right, the pager and the
 * indicator in the source view and assigns them to the fragment. It also routes iv_right clicks
 * through a debouncing listener to onViewClicked. unbind reverses this and can run only once.
 */
package com.prinero.yijian.mvp.ui.blacelet.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SportBraceletFragment_ViewBinding implements Unbinder {
    private SportBraceletFragment target;

    private View ivRightView;

    @UiThread
    public SportBraceletFragment_ViewBinding(final SportBraceletFragment target, View source) {
        this.target = target;

        View view;
        // The lookup throws, using the given description, if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
        target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        // The view is kept so unbind can remove the click listener.
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", NoScrollViewPager.class);
        target.mMiIndicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'mMiIndicator'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SportBraceletFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_right = null;
        target.mVpPager = null;
        target.mMiIndicator = null;

        // Clearing the listener drops the listener's reference to the fragment.
        ivRightView.setOnClickListener(null);
        ivRightView = null;
    }
}
