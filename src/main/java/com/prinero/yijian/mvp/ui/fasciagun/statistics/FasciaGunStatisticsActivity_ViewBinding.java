/*
 * Connects FasciaGunStatisticsActivity to its layout. The constructor finds the tab strip and
 * pager by id, casts them to their field types and stores them on the activity. It then attaches a
 * debouncing click listener to the toolbar menu that calls onViewClicked. unbind reverses each
 * step and may run only once, since a second call finds target already null and throws.
 */
package com.prinero.yijian.mvp.ui.fasciagun.statistics;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;
import com.prinero.yijian.view.NoScrollViewPager;

public class FasciaGunStatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FasciaGunStatisticsActivity target;

  private View view7f0802a6;

  @UiThread
  public FasciaGunStatisticsActivity_ViewBinding(FasciaGunStatisticsActivity target) {
    // With no view given, the window's decor view is used as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FasciaGunStatisticsActivity_ViewBinding(final FasciaGunStatisticsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTotalActionTab = Utils.findRequiredViewAsType(source, R.id.total_action_tab, "field 'mTotalActionTab'", TabLayout.class);
    target.mTotalActionViewpager = Utils.findRequiredViewAsType(source, R.id.total_action_viewpager, "field 'mTotalActionViewpager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "method 'onViewClicked'");
    view7f0802a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FasciaGunStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalActionTab = null;
    target.mTotalActionViewpager = null;

    // Detaching the listener stops the menu view from holding the anonymous listener, which
    // captures the activity.
    view7f0802a6.setOnClickListener(null);
    view7f0802a6 = null;

    super.unbind();
  }
}
