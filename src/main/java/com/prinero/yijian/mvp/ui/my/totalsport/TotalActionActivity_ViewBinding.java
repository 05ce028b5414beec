/*
 * Finds the tab strip and the pager in the given root, assigns them to the activity's fields, and
 * wires the toolbar menu to onViewClicked through a debouncing listener. unbind undoes this: it
 * clears the target, nulls the fields, detaches the click listener and then lets the base binding
 * clear its own views. A second unbind throws because the target is already gone.
 */
package com.prinero.yijian.mvp.ui.my.totalsport;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;
import com.prinero.yijian.view.NoScrollViewPager;

/**
 * ButterKnife binding of TotalActionActivity (the views it binds and its clicks).
 */
public class TotalActionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TotalActionActivity target;

  private View view_toolbar_menu;

  @UiThread
  public TotalActionActivity_ViewBinding(TotalActionActivity target) {
    // The one-argument form binds against the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalActionActivity_ViewBinding(final TotalActionActivity target, View source) {
    // The base binding runs first, before this class binds its own views.
    super(target, source);
    this.target = target;

    View view;
    target.mTotalActionTab = Utils.findRequiredViewAsType(source, R.id.total_action_tab, "field 'mTotalActionTab'", TabLayout.class);
    target.mTotalActionViewpager = Utils.findRequiredViewAsType(source, R.id.total_action_viewpager, "field 'mTotalActionViewpager'", NoScrollViewPager.class);
    // Kept in a field only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "method 'onViewClicked'");
    view_toolbar_menu = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TotalActionActivity target = this.target;
    // target doubles as the bound flag, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalActionTab = null;
    target.mTotalActionViewpager = null;

    view_toolbar_menu.setOnClickListener(null);
    view_toolbar_menu = null;

    super.unbind();
  }
}
