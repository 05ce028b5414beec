/*
 * Looks up MainActivity's toolbar, pager and bottom tab bar by id and assigns them to its fields,
 * failing if a view is missing or has the wrong type. unbind clears those fields and the stored
 * target, and a second call throws.
 */
package com.prinero.yijian.mvp.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;
import com.prinero.yijian.view.NoScrollViewPager;
import com.prinero.yijian.widget.BottomTabLayout;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mMainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mMainToolbar'", RelativeLayout.class);
    target.mMainViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mMainViewpager'", NoScrollViewPager.class);
    target.mBottomTabLy = Utils.findRequiredViewAsType(source, R.id.bottom_tl, "field 'mBottomTabLy'", BottomTabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran; the target is cleared before the fields so the check
    // fails on any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainToolbar = null;
    target.mMainViewpager = null;
    target.mBottomTabLy = null;

    super.unbind();
  }
}
