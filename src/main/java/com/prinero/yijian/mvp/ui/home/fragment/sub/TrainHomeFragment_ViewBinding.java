/*
 * Binds the views of a TrainHomeFragment layout to the fragment's fields and later releases them.
 * The constructor finds each view by resource id under the source view, casts it to the declared
 * type and stores it on the target. Seven clickable views also get a debouncing click listener
 * that forwards to target.onViewClicked, and each of those views is kept in a private field so its
 * listener can be removed later. unbind is meant to be called once after construction: it nulls
 * every bound field on the target, detaches the seven listeners, and throws if it is called again.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prinero.yijian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TrainHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value here means the bindings are already cleared, and unbind's
   * guard checks for exactly that.
   */
  private TrainHomeFragment target;

  /**
   * Kept only so unbind can remove this view's click listener after the target's own field is
   * nulled; the six View fields below serve the same purpose for their views.
   */
  private View rlRankView;

  private View tvTrainStView;

  private View tvExpansionView;

  private View tvLookAllLiveView;

  private View tvLookAllLoseWeightView;

  private View tvLookAllCourseView;

  private View tvLookAllPlanView;

  /**
   * Every lookup uses a findRequired call, so a layout missing any of these ids makes construction
   * fail, with the description string naming the field in the error.
   */
  @UiThread
  public TrainHomeFragment_ViewBinding(final TrainHomeFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view, carrying it from the lookup through the cast,
    // the saved field and the listener attachment.
    View view;
    target.mHeadIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'mHeadIcon'", CircleImageView.class);
    target.mFlHeadIcon = Utils.findRequiredViewAsType(source, R.id.fl_head_icon, "field 'mFlHeadIcon'", FrameLayout.class);
    target.mTvLevelTrain = Utils.findRequiredViewAsType(source, R.id.tv_level_train, "field 'mTvLevelTrain'", TextView.class);
    target.mTvLevelCenter = Utils.findRequiredViewAsType(source, R.id.tv_level_center, "field 'mTvLevelCenter'", TextView.class);
    target.mPbTrain = Utils.findRequiredViewAsType(source, R.id.pb_train, "field 'mPbTrain'", ProgressBar.class);
    target.mTvTotalKcalTrain = Utils.findRequiredViewAsType(source, R.id.tv_total_kcal_train, "field 'mTvTotalKcalTrain'", TextView.class);
    // The lookup and the cast are done as separate steps because the uncast View is still needed
    // to attach the listener and to save in rlRankView.
    view = Utils.findRequiredView(source, R.id.rl_rank, "field 'mRlRank' and method 'onViewClicked'");
    target.mRlRank = Utils.castView(view, R.id.rl_rank, "field 'mRlRank'", RelativeLayout.class);
    rlRankView = view;
    // The debouncing listener filters rapid repeat taps and then calls doClick, so the fragment
    // does not receive a burst of clicks from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.onViewClicked with the clicked view. The
        // fragment therefore has to tell the sources apart from the view it receives, for example
        // by its id.
        target.onViewClicked(p0);
      }
    });
    target.mTvWeekKcalTrain = Utils.findRequiredViewAsType(source, R.id.tv_week_kcal_train, "field 'mTvWeekKcalTrain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_train_st, "field 'mTvTrainSt' and method 'onViewClicked'");
    target.mTvTrainSt = Utils.castView(view, R.id.tv_train_st, "field 'mTvTrainSt'", TextView.class);
    tvTrainStView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWeekDistanceTrain = Utils.findRequiredViewAsType(source, R.id.tv_week_distance_train, "field 'mTvWeekDistanceTrain'", TextView.class);
    target.mTvWeekTimeTrain = Utils.findRequiredViewAsType(source, R.id.tv_week_time_train, "field 'mTvWeekTimeTrain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_expansion, "field 'mTvExpansion' and method 'onViewClicked'");
    target.mTvExpansion = Utils.castView(view, R.id.tv_expansion, "field 'mTvExpansion'", TextView.class);
    tvExpansionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTrainHomeDeviceRv = Utils.findRequiredViewAsType(source, R.id.train_home_device_rv, "field 'mTrainHomeDeviceRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_all_live, "field 'mTvLookAllLive' and method 'onViewClicked'");
    target.mTvLookAllLive = Utils.castView(view, R.id.tv_look_all_live, "field 'mTvLookAllLive'", TextView.class);
    tvLookAllLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTrainHomeLiveTimeRv = Utils.findRequiredViewAsType(source, R.id.train_home_live_time_rv, "field 'mTrainHomeLiveTimeRv'", RecyclerView.class);
    target.mTrainHomeLiveCourseRv = Utils.findRequiredViewAsType(source, R.id.train_home_live_course_rv, "field 'mTrainHomeLiveCourseRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_all_lose_weight, "field 'mTvLookAllLoseWeight' and method 'onViewClicked'");
    target.mTvLookAllLoseWeight = Utils.castView(view, R.id.tv_look_all_lose_weight, "field 'mTvLookAllLoseWeight'", TextView.class);
    tvLookAllLoseWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTrainHomeReducingFatRv = Utils.findRequiredViewAsType(source, R.id.train_home_reducing_fat_rv, "field 'mTrainHomeReducingFatRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_all_course, "field 'mTvLookAllCourse' and method 'onViewClicked'");
    target.mTvLookAllCourse = Utils.castView(view, R.id.tv_look_all_course, "field 'mTvLookAllCourse'", TextView.class);
    tvLookAllCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTrainHomeNewCourseRv = Utils.findRequiredViewAsType(source, R.id.train_home_new_course_rv, "field 'mTrainHomeNewCourseRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_all_plan, "field 'mTvLookAllPlan' and method 'onViewClicked'");
    target.mTvLookAllPlan = Utils.castView(view, R.id.tv_look_all_plan, "field 'mTvLookAllPlan'", TextView.class);
    tvLookAllPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTrainHomeMyTrainPlanRv = Utils.findRequiredViewAsType(source, R.id.train_home_my_train_plan_rv, "field 'mTrainHomeMyTrainPlanRv'", RecyclerView.class);
    target.llCustomizedPlan = Utils.findRequiredViewAsType(source, R.id.ll_customized_plan, "field 'llCustomizedPlan'", LinearLayout.class);
    target.mCustomizedTrainPlanRv = Utils.findRequiredViewAsType(source, R.id.train_home_customized_train_plan_rv, "field 'mCustomizedTrainPlanRv'", RecyclerView.class);
    target.mTrainHomeScroll = Utils.findRequiredViewAsType(source, R.id.train_home_scroll, "field 'mTrainHomeScroll'", NestedScrollView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mQusetionBtn = Utils.findRequiredViewAsType(source, R.id.question_btn, "field 'mQusetionBtn'", ImageButton.class);
    target.mHomeBannerIv = Utils.findRequiredViewAsType(source, R.id.home_banner_iv, "field 'mHomeBannerIv'", ImageView.class);
    // Bound as a plain View with no cast, so any view type under banner_ll is accepted.
    target.mBannerLl = Utils.findRequiredView(source, R.id.banner_ll, "field 'mBannerLl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. A second
    // call therefore sees null and throws instead of nulling fields twice.
    TrainHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields read as null, so fragment code that runs after unbind
    // must not use them.
    target.mHeadIcon = null;
    target.mFlHeadIcon = null;
    target.mTvLevelTrain = null;
    target.mTvLevelCenter = null;
    target.mPbTrain = null;
    target.mTvTotalKcalTrain = null;
    target.mRlRank = null;
    target.mTvWeekKcalTrain = null;
    target.mTvTrainSt = null;
    target.mTvWeekDistanceTrain = null;
    target.mTvWeekTimeTrain = null;
    target.mTvExpansion = null;
    target.mTrainHomeDeviceRv = null;
    target.mTvLookAllLive = null;
    target.mTrainHomeLiveTimeRv = null;
    target.mTrainHomeLiveCourseRv = null;
    target.mTvLookAllLoseWeight = null;
    target.mTrainHomeReducingFatRv = null;
    target.mTvLookAllCourse = null;
    target.mTrainHomeNewCourseRv = null;
    target.mTvLookAllPlan = null;
    target.mTrainHomeMyTrainPlanRv = null;
    target.llCustomizedPlan = null;
    target.mCustomizedTrainPlanRv = null;
    target.mTrainHomeScroll = null;
    target.mSmartRefreshLayout = null;
    target.mQusetionBtn = null;
    target.mHomeBannerIv = null;
    target.mBannerLl = null;

    // The listeners are removed through the saved views because the matching fields on the target
    // were already nulled above. Clearing the saved references also stops this object from keeping
    // those views alive.
    rlRankView.setOnClickListener(null);
    rlRankView = null;
    tvTrainStView.setOnClickListener(null);
    tvTrainStView = null;
    tvExpansionView.setOnClickListener(null);
    tvExpansionView = null;
    tvLookAllLiveView.setOnClickListener(null);
    tvLookAllLiveView = null;
    tvLookAllLoseWeightView.setOnClickListener(null);
    tvLookAllLoseWeightView = null;
    tvLookAllCourseView.setOnClickListener(null);
    tvLookAllCourseView = null;
    tvLookAllPlanView.setOnClickListener(null);
    tvLookAllPlanView = null;
  }
}
