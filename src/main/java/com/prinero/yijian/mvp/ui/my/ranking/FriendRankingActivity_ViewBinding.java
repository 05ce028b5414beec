/*
 * Binds FriendRankingActivity's tab strip and pager fields to views looked up by id, on top of the
 * bindings made by BaseActivity_ViewBinding, and clears them on unbind. Each lookup throws if the
 * view is missing or of another type, naming the field in the message.
 */
package com.prinero.yijian.mvp.ui.my.ranking;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;
import com.prinero.yijian.view.NoScrollViewPager;

public class FriendRankingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FriendRankingActivity target;

  @UiThread
  public FriendRankingActivity_ViewBinding(FriendRankingActivity target) {
    // Searching from the window's decor view means the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendRankingActivity_ViewBinding(FriendRankingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mFriendRankingTabPager = Utils.findRequiredViewAsType(source, R.id.friend_ranking_tab_pager, "field 'mFriendRankingTabPager'", NoScrollViewPager.class);
    target.mFriendRankingTabs = Utils.findRequiredViewAsType(source, R.id.friend_ranking_tabs, "field 'mFriendRankingTabs'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    FriendRankingActivity target = this.target;
    // Clearing target makes unbind single-use; a second call throws. This class's fields are
    // nulled before super.unbind clears the base fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFriendRankingTabPager = null;
    target.mFriendRankingTabs = null;

    super.unbind();
  }
}
