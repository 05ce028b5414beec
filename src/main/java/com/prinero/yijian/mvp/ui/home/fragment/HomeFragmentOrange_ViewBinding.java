/*
 * Finds the home screen's views inside a root view, stores them in fields of a HomeFragmentOrange,
 * and sends clicks on six of them to the fragment's onViewClicked method. The constructor does
 * every lookup and listener setup in one pass. It also keeps its own reference to each clickable
 * view so that unbind can later detach the listeners. Each listener passes the clicked view to the
 * same onViewClicked method. unbind clears the fragment's view fields and the listeners, and it
 * may run only once per binding; a second call throws.
 */
package com.prinero.yijian.mvp.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prinero.yijian.R;
import com.prinero.yijian.view.NoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements Unbinder so the fragment can release every binding made here through a single unbind
 * call.
 */
public class HomeFragmentOrange_ViewBinding implements Unbinder {
  private HomeFragmentOrange target;

  /**
   * Kept only so unbind can remove this view's click listener; the other five View fields below do
   * the same for their ids.
   */
  private View trainStView;

  private View milepostView;

  private View bannerView;

  private View liveMoreView;

  private View connectDeviceView;

  private View userMemberView;

  @UiThread
  public HomeFragmentOrange_ViewBinding(final HomeFragmentOrange target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the exception message when the lookup or cast fails.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mHeadIcon = Utils.findRequiredViewAsType(source, R.id.civ_head_icon, "field 'mHeadIcon'", CircleImageView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.tv_vip_expire = Utils.findRequiredViewAsType(source, R.id.tv_vip_expire, "field 'tv_vip_expire'", TextView.class);
    target.mTvWeekKcalTrain = Utils.findRequiredViewAsType(source, R.id.tv_week_kcal_train, "field 'mTvWeekKcalTrain'", TextView.class);
    target.mTvWeekDistanceTrain = Utils.findRequiredViewAsType(source, R.id.tv_week_distance_train, "field 'mTvWeekDistanceTrain'", TextView.class);
    target.mTvWeekTimeTrain = Utils.findRequiredViewAsType(source, R.id.tv_week_time_train, "field 'mTvWeekTimeTrain'", TextView.class);
    // The view is found once, then castView fills the field while the same view also receives a
    // listener. The local view variable is reused for each clickable id in turn.
    view = Utils.findRequiredView(source, R.id.tv_train_st, "field 'mTvTrainSt' and method 'onViewClicked'");
    target.mTvTrainSt = Utils.castView(view, R.id.tv_train_st, "field 'mTvTrainSt'", TextView.class);
    trainStView = view;
    // After a click, further clicks are ignored until a posted re-enable runs on the main thread.
    // A burst of taps here, or on any other debouncing listener, therefore yields one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_milepost, "field 'tv_milepost' and method 'onViewClicked'");
    target.tv_milepost = Utils.castView(view, R.id.tv_milepost, "field 'tv_milepost'", TextView.class);
    milepostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_banner is bound as a plain View and gets no listener; clicks are taken by riv_banner
    // below.
    target.ll_banner = Utils.findRequiredView(source, R.id.ll_banner, "field 'll_banner'");
    view = Utils.findRequiredView(source, R.id.riv_banner, "field 'riv_banner' and method 'onViewClicked'");
    target.riv_banner = Utils.castView(view, R.id.riv_banner, "field 'riv_banner'", RoundedImageView.class);
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_more, "field 'tv_live_more' and method 'onViewClicked'");
    target.tv_live_more = Utils.castView(view, R.id.tv_live_more, "field 'tv_live_more'", TextView.class);
    liveMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTrainHomeLiveCourseRv = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'mTrainHomeLiveCourseRv'", RecyclerView.class);
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", NoScrollViewPager.class);
    target.mMiIndicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'mMiIndicator'", MagicIndicator.class);
    target.mQusetionBtn = Utils.findRequiredViewAsType(source, R.id.question_btn, "field 'mQusetionBtn'", ImageButton.class);
    // This id and ll_user_member have no field on the fragment; each view is looked up only to
    // attach the listener and is remembered here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_connect_device, "method 'onViewClicked'");
    connectDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_member, "method 'onViewClicked'");
    userMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so a repeated
    // unbind hits the null check and throws instead of running twice.
    HomeFragmentOrange target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are nulled, the fragment no longer holds the views found by the constructor.
    target.mSmartRefreshLayout = null;
    target.mHeadIcon = null;
    target.tv_vip = null;
    target.tv_vip_expire = null;
    target.mTvWeekKcalTrain = null;
    target.mTvWeekDistanceTrain = null;
    target.mTvWeekTimeTrain = null;
    target.mTvTrainSt = null;
    target.tv_milepost = null;
    target.ll_banner = null;
    target.riv_banner = null;
    target.tv_live_more = null;
    target.mTrainHomeLiveCourseRv = null;
    target.mVpPager = null;
    target.mMiIndicator = null;
    target.mQusetionBtn = null;

    // Removing each listener drops the view's link to the anonymous class, which refers to the
    // fragment; then the binding's own reference to the view is cleared.
    trainStView.setOnClickListener(null);
    trainStView = null;
    milepostView.setOnClickListener(null);
    milepostView = null;
    bannerView.setOnClickListener(null);
    bannerView = null;
    liveMoreView.setOnClickListener(null);
    liveMoreView = null;
    connectDeviceView.setOnClickListener(null);
    connectDeviceView = null;
    userMemberView.setOnClickListener(null);
    userMemberView = null;
  }
}
