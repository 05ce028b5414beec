/*
 * Takes an inflated root view and stores its child views, looked up by id, into the fields of a
 * HomeFragmentYellow. It also attaches debounced click listeners to six of those views, and every
 * one of them forwards to target.onViewClicked. The constructor does all lookups and wiring in one
 * pass, on the UI thread. unbind reverses that work: it nulls the fragment's fields and detaches
 * each listener through the binding's own view references. The binding keeps the fragment in
 * target until unbind clears it, so unbind may run only once.
 */
package com.prinero.yijian.mvp.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prinero.yijian.R;
import com.prinero.yijian.view.NoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragmentYellow_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets this to null, which is how a second unbind call
   * is detected and rejected.
   */
  private HomeFragmentYellow target;

  /**
   * Each clickable view is also held here, apart from the fragment field, so unbind can still
   * detach its listener after the fragment fields are nulled.
   */
  private View tvLiveMoreView;
  private View tvPastCourseMoreView;
  private View tvPopularCourseMoreView;
  private View tvSceneCourseMoreView;
  private View tvCoachMoreView;
  private View iconConnectDeviceView;

  /**
   * source must be the inflated layout. Each lookup throws IllegalStateException naming the field
   * when the id is absent or has another class, so a layout missing any of these ids fails here
   * rather than at first use.
   */
  @UiThread
  public HomeFragmentYellow_ViewBinding(final HomeFragmentYellow target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup and the registration of its listener.
    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mHeadIcon = Utils.findRequiredViewAsType(source, R.id.civ_head_icon, "field 'mHeadIcon'", CircleImageView.class);
    target.mTvWeekKcalTrain = Utils.findRequiredViewAsType(source, R.id.tv_week_kcal_train, "field 'mTvWeekKcalTrain'", TextView.class);
    target.mTvTrainSt = Utils.findRequiredViewAsType(source, R.id.tv_train_st, "field 'mTvTrainSt'", TextView.class);
    target.mTvWeekDistanceTrain = Utils.findRequiredViewAsType(source, R.id.tv_week_distance_train, "field 'mTvWeekDistanceTrain'", TextView.class);
    target.mTvWeekTimeTrain = Utils.findRequiredViewAsType(source, R.id.tv_week_time_train, "field 'mTvWeekTimeTrain'", TextView.class);
    // Lookup and cast are split so the same raw View can be kept for unbind and also stored,
    // typed, in the fragment field.
    view = Utils.findRequiredView(source, R.id.tv_live_more, "field 'tv_live_more' and method 'onViewClicked'");
    target.tv_live_more = Utils.castView(view, R.id.tv_live_more, "field 'tv_live_more'", TextView.class);
    tvLiveMoreView = view;
    // The debounced listener drops rapid repeat taps. All six clickable views share one
    // target.onViewClicked handler, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTrainHomeLiveCourseRv = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'mTrainHomeLiveCourseRv'", RecyclerView.class);
    target.mTrainHomeScroll = Utils.findRequiredViewAsType(source, R.id.train_home_scroll, "field 'mTrainHomeScroll'", NestedScrollView.class);
    target.mHomeBannerIv = Utils.findRequiredViewAsType(source, R.id.home_banner_iv, "field 'mHomeBannerIv'", ImageView.class);
    // Stored as a plain View with no cast, so any view class at banner_ll fits.
    target.mBannerLl = Utils.findRequiredView(source, R.id.banner_ll, "field 'mBannerLl'");
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", NoScrollViewPager.class);
    target.mMiIndicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'mMiIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_past_course_more, "field 'tv_past_course_more' and method 'onViewClicked'");
    target.tv_past_course_more = Utils.castView(view, R.id.tv_past_course_more, "field 'tv_past_course_more'", TextView.class);
    tvPastCourseMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_f_past_course = Utils.findRequiredViewAsType(source, R.id.rv_f_past_course, "field 'rv_f_past_course'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_popular_course_more, "field 'tv_popular_course_more' and method 'onViewClicked'");
    target.tv_popular_course_more = Utils.castView(view, R.id.tv_popular_course_more, "field 'tv_popular_course_more'", TextView.class);
    tvPopularCourseMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_f_popular_course = Utils.findRequiredViewAsType(source, R.id.rv_f_popular_course, "field 'rv_f_popular_course'", RecyclerView.class);
    // Bound as a field only: unlike the other "more" texts, no click listener is attached to it
    // here.
    target.tv_my_collect_more = Utils.findRequiredViewAsType(source, R.id.tv_my_collect_more, "field 'tv_my_collect_more'", TextView.class);
    target.rv_f_my_collect = Utils.findRequiredViewAsType(source, R.id.rv_f_my_collect, "field 'rv_f_my_collect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_scene_course_more, "field 'tv_scene_course_more' and method 'onViewClicked'");
    target.tv_scene_course_more = Utils.castView(view, R.id.tv_scene_course_more, "field 'tv_scene_course_more'", TextView.class);
    tvSceneCourseMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_f_scene_course = Utils.findRequiredViewAsType(source, R.id.rv_f_scene_course, "field 'rv_f_scene_course'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_coach_more, "field 'tv_coach_more' and method 'onViewClicked'");
    target.tv_coach_more = Utils.castView(view, R.id.tv_coach_more, "field 'tv_coach_more'", TextView.class);
    tvCoachMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_f_coacah = Utils.findRequiredViewAsType(source, R.id.rv_f_coacah, "field 'rv_f_coacah'", RecyclerView.class);
    // Only a listener is attached for this id; the fragment gets no field for it, so this binding
    // holds its only reference.
    view = Utils.findRequiredView(source, R.id.iv_connect_device, "method 'onViewClicked'");
    iconConnectDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every view field first, then removes each listener so the views no longer reference the
   * fragment. A second call throws because target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentYellow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mHeadIcon = null;
    target.mTvWeekKcalTrain = null;
    target.mTvTrainSt = null;
    target.mTvWeekDistanceTrain = null;
    target.mTvWeekTimeTrain = null;
    target.tv_live_more = null;
    target.mTrainHomeLiveCourseRv = null;
    target.mTrainHomeScroll = null;
    target.mHomeBannerIv = null;
    target.mBannerLl = null;
    target.mVpPager = null;
    target.mMiIndicator = null;
    target.tv_past_course_more = null;
    target.rv_f_past_course = null;
    target.tv_popular_course_more = null;
    target.rv_f_popular_course = null;
    target.tv_my_collect_more = null;
    target.rv_f_my_collect = null;
    target.tv_scene_course_more = null;
    target.rv_f_scene_course = null;
    target.tv_coach_more = null;
    target.rv_f_coacah = null;

    // Listeners are removed through the binding's own references, because the fragment fields were
    // nulled just above and iv_connect_device never had one.
    tvLiveMoreView.setOnClickListener(null);
    tvLiveMoreView = null;
    tvPastCourseMoreView.setOnClickListener(null);
    tvPastCourseMoreView = null;
    tvPopularCourseMoreView.setOnClickListener(null);
    tvPopularCourseMoreView = null;
    tvSceneCourseMoreView.setOnClickListener(null);
    tvSceneCourseMoreView = null;
    tvCoachMoreView.setOnClickListener(null);
    tvCoachMoreView = null;
    iconConnectDeviceView.setOnClickListener(null);
    iconConnectDeviceView = null;
  }
}
