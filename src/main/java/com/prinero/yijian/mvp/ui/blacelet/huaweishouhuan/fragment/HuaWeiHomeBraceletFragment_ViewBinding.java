/*
 * Connects the fragment's annotated fields and click handler to views in its layout. The
 * constructor looks up each id in the given root, casts the view to the field's type and stores it
 * in the fragment. It also keeps its own reference and attaches a debouncing listener that
 * forwards to onViewClicked. unbind undoes this once: it sets the fragment's fields to null,
 * detaches every listener and drops its own references. An instance is therefore constructed and
 * then unbound exactly once.
 */
package com.prinero.yijian.mvp.ui.blacelet.huaweishouhuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prinero.yijian.R;

/**
 * One instance is created per bind call, and the fragment holds it as its Unbinder.
 */
public class HuaWeiHomeBraceletFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private HuaWeiHomeBraceletFragment target;

  /**
   * These references are kept apart from the fragment's fields so unbind can remove listeners even
   * from views such as iv_back that have no field.
   */
  private View mIvAddView;
  private View mTvSyncSleepView;
  private View mTvSportDayView;
  private View mTvGoSportView;
  private View mTvNoLinkedDeviceView;
  private View mTvDataSyncView;
  private View mPbLoadingView;
  private View mLlLinkingView;
  private View mTvItemTitle0View;
  private View mIvItemHeartView;
  private View mTvItemHeartValueView;
  private View mLlItem0BtView;
  private View mLlItem0View;
  private View mSmartsView;
  private View mIvBackView;

  /**
   * Must run on the UI thread. source is the root of the fragment's inflated layout.
   */
  @UiThread
  public HuaWeiHomeBraceletFragment_ViewBinding(final HuaWeiHomeBraceletFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, when the id is
    // missing from source. A layout lacking any of these fifteen ids therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so the view type in the layout must
    // match the field.
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    mIvAddView = view;
    // Each listener passes the clicked view itself, so onViewClicked tells them apart by getId().
    // ButterKnife's debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_sync_sleep is wired like the others, but onViewClicked has no case for it, so its clicks
    // end in the default branch.
    view = Utils.findRequiredView(source, R.id.tv_sync_sleep, "field 'mTvSyncSleep' and method 'onViewClicked'");
    target.mTvSyncSleep = Utils.castView(view, R.id.tv_sync_sleep, "field 'mTvSyncSleep'", TextView.class);
    mTvSyncSleepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sport_day, "field 'mTvSportDay' and method 'onViewClicked'");
    target.mTvSportDay = Utils.castView(view, R.id.tv_sport_day, "field 'mTvSportDay'", TextView.class);
    mTvSportDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks here reach the branch that posts event 2106 or shows a toast.
    view = Utils.findRequiredView(source, R.id.tv_go_sport, "field 'mTvGoSport' and method 'onViewClicked'");
    target.mTvGoSport = Utils.castView(view, R.id.tv_go_sport, "field 'mTvGoSport'", TextView.class);
    mTvGoSportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_linked_device, "field 'mTvNoLinkedDevice' and method 'onViewClicked'");
    target.mTvNoLinkedDevice = Utils.castView(view, R.id.tv_no_linked_device, "field 'mTvNoLinkedDevice'", TextView.class);
    mTvNoLinkedDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_sync, "field 'mTvDataSync' and method 'onViewClicked'");
    target.mTvDataSync = Utils.castView(view, R.id.tv_data_sync, "field 'mTvDataSync'", TextView.class);
    mTvDataSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Even the progress bar gets a listener; its clicks fall through to default.
    view = Utils.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading' and method 'onViewClicked'");
    target.mPbLoading = Utils.castView(view, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    mPbLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_linking, "field 'mLlLinking' and method 'onViewClicked'");
    target.mLlLinking = Utils.castView(view, R.id.ll_linking, "field 'mLlLinking'", LinearLayout.class);
    mLlLinkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_title0, "field 'mTvItemTitle0' and method 'onViewClicked'");
    target.mTvItemTitle0 = Utils.castView(view, R.id.tv_item_title0, "field 'mTvItemTitle0'", TextView.class);
    mTvItemTitle0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_item_heart, "field 'mIvItemHeart' and method 'onViewClicked'");
    target.mIvItemHeart = Utils.castView(view, R.id.iv_item_heart, "field 'mIvItemHeart'", ImageView.class);
    mIvItemHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_heart_value, "field 'mTvItemHeartValue' and method 'onViewClicked'");
    target.mTvItemHeartValue = Utils.castView(view, R.id.tv_item_heart_value, "field 'mTvItemHeartValue'", TextView.class);
    mTvItemHeartValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_item0_bt is the only view here whose click can open the heart-rate activity.
    view = Utils.findRequiredView(source, R.id.ll_item0_bt, "field 'mLlItem0Bt' and method 'onViewClicked'");
    target.mLlItem0Bt = Utils.castView(view, R.id.ll_item0_bt, "field 'mLlItem0Bt'", LinearLayout.class);
    mLlItem0BtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item0, "field 'mLlItem0' and method 'onViewClicked'");
    target.mLlItem0 = Utils.castView(view, R.id.ll_item0, "field 'mLlItem0'", LinearLayout.class);
    mLlItem0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout itself is given a click listener, and its clicks also fall to default.
    view = Utils.findRequiredView(source, R.id.smarts, "field 'mSmarts' and method 'onViewClicked'");
    target.mSmarts = Utils.castView(view, R.id.smarts, "field 'mSmarts'", SmartRefreshLayout.class);
    mSmartsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field in the fragment, so only the view and its listener are kept, and the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after this.target is reset.
    HuaWeiHomeBraceletFragment target = this.target;
    // A second unbind throws here rather than calling setOnClickListener on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the views. Fragment code that
    // touches them afterwards sees null.
    target.mIvAdd = null;
    target.mTvSyncSleep = null;
    target.mTvSportDay = null;
    target.mTvGoSport = null;
    target.mTvNoLinkedDevice = null;
    target.mTvDataSync = null;
    target.mPbLoading = null;
    target.mLlLinking = null;
    target.mTvItemTitle0 = null;
    target.mIvItemHeart = null;
    target.mTvItemHeartValue = null;
    target.mLlItem0Bt = null;
    target.mLlItem0 = null;
    target.mSmarts = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment.
    mIvAddView.setOnClickListener(null);
    mIvAddView = null;
    mTvSyncSleepView.setOnClickListener(null);
    mTvSyncSleepView = null;
    mTvSportDayView.setOnClickListener(null);
    mTvSportDayView = null;
    mTvGoSportView.setOnClickListener(null);
    mTvGoSportView = null;
    mTvNoLinkedDeviceView.setOnClickListener(null);
    mTvNoLinkedDeviceView = null;
    mTvDataSyncView.setOnClickListener(null);
    mTvDataSyncView = null;
    mPbLoadingView.setOnClickListener(null);
    mPbLoadingView = null;
    mLlLinkingView.setOnClickListener(null);
    mLlLinkingView = null;
    mTvItemTitle0View.setOnClickListener(null);
    mTvItemTitle0View = null;
    mIvItemHeartView.setOnClickListener(null);
    mIvItemHeartView = null;
    mTvItemHeartValueView.setOnClickListener(null);
    mTvItemHeartValueView = null;
    mLlItem0BtView.setOnClickListener(null);
    mLlItem0BtView = null;
    mLlItem0View.setOnClickListener(null);
    mLlItem0View = null;
    mSmartsView.setOnClickListener(null);
    mSmartsView = null;
    // Views are released in the same order the constructor bound them, with iv_back last.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
  }
}
