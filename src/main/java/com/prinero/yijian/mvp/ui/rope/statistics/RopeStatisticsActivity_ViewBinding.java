package com.prinero.yijian.mvp.ui.rope.statistics;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;
import com.prinero.yijian.view.NoScrollViewPager;

/**
 * Binds the tab layout, the pager and the share menu click; toolbar fields come from the base
 * binding.
 */
public class RopeStatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RopeStatisticsActivity target;

  private View viewToolbarMenu;

  @UiThread
  public RopeStatisticsActivity_ViewBinding(RopeStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RopeStatisticsActivity_ViewBinding(final RopeStatisticsActivity target, View source) {
    // The base binding sets the shared toolbar fields before the fields of this screen are looked
    // up.
    super(target, source);

    this.target = target;

    View view;
    target.mTotalActionTab = Utils.findRequiredViewAsType(source, R.id.total_action_tab, "field 'mTotalActionTab'", TabLayout.class);
    target.mTotalActionViewpager = Utils.findRequiredViewAsType(source, R.id.total_action_viewpager, "field 'mTotalActionViewpager'", NoScrollViewPager.class);
    // Only the click is bound; no field of the activity receives this view.
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "method 'onViewClicked'");
    viewToolbarMenu = view;
    // Debounced, so a quick double tap starts the share screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RopeStatisticsActivity target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalActionTab = null;
    target.mTotalActionViewpager = null;

    viewToolbarMenu.setOnClickListener(null);
    viewToolbarMenu = null;

    // Own fields and listener are cleared first, then the base binding clears the toolbar fields.
    super.unbind();
  }
}
