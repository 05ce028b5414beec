/*
 * Connects the activity's view fields and share-button click to the inflated layout, and undoes
 * that on unbind. The constructor looks up the tab layout and pager by id and attaches a debounced
 * listener to the toolbar menu that calls onViewClicked. unbind clears the fields and the
 * listener, then lets the base binding release its own references.
 */
package com.prinero.yijian.mvp.ui.blacelet.stepstatistics;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;
import com.prinero.yijian.view.NoScrollViewPager;

public class BraceletSetpStatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BraceletSetpStatisticsActivity target;

    private View toolbarMenuView;

    @UiThread
    public BraceletSetpStatisticsActivity_ViewBinding(BraceletSetpStatisticsActivity target) {
        // The window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BraceletSetpStatisticsActivity_ViewBinding(final BraceletSetpStatisticsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Required lookups throw if the id is missing or the view has another type; the quoted
        // field name appears in the error message.
        target.mTotalActionTab = Utils.findRequiredViewAsType(source, R.id.total_action_tab, "field 'mTotalActionTab'", TabLayout.class);
        target.mTotalActionViewpager = Utils.findRequiredViewAsType(source, R.id.total_action_viewpager, "field 'mTotalActionViewpager'", NoScrollViewPager.class);

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_menu, "method 'onViewClicked'");
        toolbarMenuView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap opens the share screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BraceletSetpStatisticsActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTotalActionTab = null;
        target.mTotalActionViewpager = null;

        toolbarMenuView.setOnClickListener(null);
        toolbarMenuView = null;

        // The base unbind runs last, after this class has dropped its own references.
        super.unbind();
    }
}
