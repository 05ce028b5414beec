/*
 * Binds eight FriendRankingFragment view fields to views found by id under the given root, and
 * nulls them again on unbind. Unlike the activity binding it has no parent binding, and the caller
 * passes the root view. Each lookup throws if the view is missing or of another type, naming the
 * field in the message.
 */
package com.prinero.yijian.mvp.ui.my.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendRankingFragment_ViewBinding implements Unbinder {
  private FriendRankingFragment target;

  @UiThread
  public FriendRankingFragment_ViewBinding(FriendRankingFragment target, View source) {
    // Binding happens entirely in the constructor, so the fragment's fields are usable as soon as
    // it returns; a failed lookup leaves earlier fields already assigned.
    this.target = target;

    target.mFriendRankingRecyclerView = Utils.findRequiredViewAsType(source, R.id.friend_ranking_recyclerView, "field 'mFriendRankingRecyclerView'", RecyclerView.class);
    target.mFragmentRankingNum = Utils.findRequiredViewAsType(source, R.id.fragment_ranking_num, "field 'mFragmentRankingNum'", TextView.class);
    target.mFragmentRankingHead = Utils.findRequiredViewAsType(source, R.id.fragment_ranking_head, "field 'mFragmentRankingHead'", CircleImageView.class);
    target.mFragmentRankingName = Utils.findRequiredViewAsType(source, R.id.fragment_ranking_name, "field 'mFragmentRankingName'", TextView.class);
    target.mFragmentRankingKaclNum = Utils.findRequiredViewAsType(source, R.id.fragment_ranking_kacl_num, "field 'mFragmentRankingKaclNum'", TextView.class);
    target.mFragmentRankingKaclUnit = Utils.findRequiredViewAsType(source, R.id.fragment_ranking_kacl_unit, "field 'mFragmentRankingKaclUnit'", TextView.class);
    target.mUserData = Utils.findRequiredViewAsType(source, R.id.user_data, "field 'mUserData'", LinearLayout.class);
    target.mFragmentRankingFriendIsnull = Utils.findRequiredViewAsType(source, R.id.fragment_ranking_friend_isnull, "field 'mFragmentRankingFriendIsnull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendRankingFragment target = this.target;
    // Clearing target makes unbind single-use; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any fragment code that touches these fields sees null, which is what its
    // checks on mFriendRankingRecyclerView and mFragmentRankingFriendIsnull guard against.
    target.mFriendRankingRecyclerView = null;
    target.mFragmentRankingNum = null;
    target.mFragmentRankingHead = null;
    target.mFragmentRankingName = null;
    target.mFragmentRankingKaclNum = null;
    target.mFragmentRankingKaclUnit = null;
    target.mUserData = null;
    target.mFragmentRankingFriendIsnull = null;
  }
}
