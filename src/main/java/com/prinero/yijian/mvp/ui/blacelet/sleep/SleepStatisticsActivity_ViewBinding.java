/*
 * Binds `SleepStatisticsActivity`'s tab strip and pager from the decor view or a given root, after
 * the base binding has done its own fields.
 */
package com.prinero.yijian.mvp.ui.blacelet.sleep;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;
import com.prinero.yijian.view.NoScrollViewPager;

public class SleepStatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SleepStatisticsActivity target;

  @UiThread
  public SleepStatisticsActivity_ViewBinding(SleepStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepStatisticsActivity_ViewBinding(SleepStatisticsActivity target, View source) {
    // The base binding runs first, so its fields are set before these two.
    super(target, source);

    this.target = target;

    target.mTotalActionTab = Utils.findRequiredViewAsType(source, R.id.total_action_tab, "field 'mTotalActionTab'", TabLayout.class);
    target.mTotalActionViewpager = Utils.findRequiredViewAsType(source, R.id.total_action_viewpager, "field 'mTotalActionViewpager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    SleepStatisticsActivity target = this.target;
    // A second `unbind` throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalActionTab = null;
    target.mTotalActionViewpager = null;

    // The base class fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
