/*
 * Binds the activity's tab layout and pager by id, on top of the bindings made by the base class.
 * The toolbar menu is wired to onViewClicked through a debouncing listener, which drops rapid
 * repeat clicks. unbind clears the fields and the listener before the base class unbinds.
 */
package com.prinero.yijian.mvp.ui.blacelet.sportstatistics;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;
import com.prinero.yijian.view.NoScrollViewPager;

public class BraceletSportStatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BraceletSportStatisticsActivity target;

    /**
     * Keeps the clicked view so unbind can detach its listener.
     */
    private View view2131298212;

    @UiThread
    public BraceletSportStatisticsActivity_ViewBinding(BraceletSportStatisticsActivity target) {
        // Uses the window's decor view as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BraceletSportStatisticsActivity_ViewBinding(final BraceletSportStatisticsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mTotalActionTab = Utils.findRequiredViewAsType(source, R.id.total_action_tab, "field 'mTotalActionTab'", TabLayout.class);
        target.mTotalActionViewpager = Utils.findRequiredViewAsType(source, R.id.total_action_viewpager, "field 'mTotalActionViewpager'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.toolbar_menu, "method 'onViewClicked'");
        view2131298212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BraceletSportStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTotalActionTab = null;
        target.mTotalActionViewpager = null;

        // Detaches the listener so the view no longer refers back to the activity.
        view2131298212.setOnClickListener(null);
        view2131298212 = null;

        super.unbind();
    }
}
