/*
 * Binds fourteen view fields of the ranking page to views found by id under source, and sets them
 * back to null on unbind. The podium texts and images, the recycler view and the two containers
 * that loadDataCallback toggles all come from here, so each id must exist under source.
 */
package com.prinero.yijian.mvp.ui.top.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prinero.yijian.R;

public class MemberSportTopListFragment_ViewBinding implements Unbinder {
  /**
   * The bound page. It is null once unbind has run, which is how a repeated unbind is detected.
   */
  private MemberSportTopListFragment target;

  /**
   * Each lookup requires the view to exist under source with the given type. The quoted field name
   * is used in the error when it does not.
   */
  @UiThread
  public MemberSportTopListFragment_ViewBinding(MemberSportTopListFragment target, View source) {
    this.target = target;

    target.mSportKmTop1Tv = Utils.findRequiredViewAsType(source, R.id.sport_km_top1_tv, "field 'mSportKmTop1Tv'", TextView.class);
    target.mSportKmTop2Tv = Utils.findRequiredViewAsType(source, R.id.sport_km_top2_tv, "field 'mSportKmTop2Tv'", TextView.class);
    target.mSportKmTop3Tv = Utils.findRequiredViewAsType(source, R.id.sport_km_top3_tv, "field 'mSportKmTop3Tv'", TextView.class);
    target.mSportTopRl = Utils.findRequiredViewAsType(source, R.id.sport_top_rl, "field 'mSportTopRl'", RelativeLayout.class);
    target.mSportKmTop1UsernameTv = Utils.findRequiredViewAsType(source, R.id.sport_km_top1_username_tv, "field 'mSportKmTop1UsernameTv'", TextView.class);
    target.mSportKmTop2UsernameTv = Utils.findRequiredViewAsType(source, R.id.sport_km_top2_username_tv, "field 'mSportKmTop2UsernameTv'", TextView.class);
    target.mSportKmTop3UsernameTv = Utils.findRequiredViewAsType(source, R.id.sport_km_top3_username_tv, "field 'mSportKmTop3UsernameTv'", TextView.class);
    target.mSportKmTop1Iv = Utils.findRequiredViewAsType(source, R.id.sport_km_top1_iv, "field 'mSportKmTop1Iv'", ImageView.class);
    target.mSportKmTop2Iv = Utils.findRequiredViewAsType(source, R.id.sport_km_top2_iv, "field 'mSportKmTop2Iv'", ImageView.class);
    target.mSportKmTop3Iv = Utils.findRequiredViewAsType(source, R.id.sport_km_top3_iv, "field 'mSportKmTop3Iv'", ImageView.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // This is the field setViewsValue uses to turn off loading more.
    target.mSportTopRecyclerView = Utils.findRequiredViewAsType(source, R.id.sport_top_recycler_view, "field 'mSportTopRecyclerView'", XRecyclerView.class);
    // ctlContainer and flEmpty are the pair that loadDataCallback shows and hides against each
    // other by entry count.
    target.ctlContainer = Utils.findRequiredViewAsType(source, R.id.ctl_container, "field 'ctlContainer'", CoordinatorLayout.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
  }

  /**
   * Clears target before the fields, so any later call throws instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberSportTopListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the page holds no views after unbind and code that
    // touches them afterwards gets null.
    target.mSportKmTop1Tv = null;
    target.mSportKmTop2Tv = null;
    target.mSportKmTop3Tv = null;
    target.mSportTopRl = null;
    target.mSportKmTop1UsernameTv = null;
    target.mSportKmTop2UsernameTv = null;
    target.mSportKmTop3UsernameTv = null;
    target.mSportKmTop1Iv = null;
    target.mSportKmTop2Iv = null;
    target.mSportKmTop3Iv = null;
    target.mCollapsingToolbarLayout = null;
    target.mSportTopRecyclerView = null;
    target.ctlContainer = null;
    target.flEmpty = null;
  }
}
