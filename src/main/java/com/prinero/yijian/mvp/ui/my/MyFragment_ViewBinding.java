/*
 * Looks up the views of a MyFragment layout and stores them in the fragment's fields, then clears
 * those fields again. The constructor runs each lookup in the given root view through Butter
 * Knife's Utils, which throws as soon as a required id is missing or a typed view has the wrong
 * class. The rest of the fields then stay unset. unbind nulls every field that was set and drops
 * the fragment reference. It belongs after the layout is inflated, and unbind is meant to be
 * called once, because a second call throws.
 */
package com.prinero.yijian.mvp.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prinero.yijian.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so whoever creates the binding can release it through that interface without
 * knowing the fragment's field list.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null by unbind, and that null is what marks
   * this binding as cleared.
   */
  private MyFragment target;

  /**
   * source must be the inflated root that contains every id below; the quoted field name is passed
   * along only so a failed lookup reports which field it was.
   */
  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Typed lookups check both that the id exists under source and that the view is an instance of
    // the given class, so a layout change of view type fails here rather than later at use.
    target.llPersonalInfo = Utils.findRequiredViewAsType(source, R.id.ll_personal_info, "field 'llPersonalInfo'", LinearLayout.class);
    target.mMyHeadImage = Utils.findRequiredViewAsType(source, R.id.my_head_image, "field 'mMyHeadImage'", CircleImageView.class);
    target.mMyUsername = Utils.findRequiredViewAsType(source, R.id.my_username, "field 'mMyUsername'", TextView.class);
    target.mMyTvTotalKilometre = Utils.findRequiredViewAsType(source, R.id.my_tv_total_kilometre, "field 'mMyTvTotalKilometre'", TextView.class);
    target.mMyTvTotalCal = Utils.findRequiredViewAsType(source, R.id.my_tv_total_cal, "field 'mMyTvTotalCal'", TextView.class);
    target.myHeadSetting = Utils.findRequiredViewAsType(source, R.id.my_head_setting, "field 'myHeadSetting'", ImageView.class);
    target.llSportStatistics = Utils.findRequiredViewAsType(source, R.id.ll_sport_statistics, "field 'llSportStatistics'", LinearLayout.class);
    target.mTotalKilometre = Utils.findRequiredViewAsType(source, R.id.total_kilometre, "field 'mTotalKilometre'", LinearLayout.class);
    target.mTotalConsume = Utils.findRequiredViewAsType(source, R.id.total_consume, "field 'mTotalConsume'", LinearLayout.class);
    target.my_head_hot = Utils.findRequiredViewAsType(source, R.id.my_head_hot, "field 'my_head_hot'", ImageView.class);
    target.mMyFragmentTrainPlan = Utils.findRequiredViewAsType(source, R.id.my_fragment_train_plan, "field 'mMyFragmentTrainPlan'", LinearLayout.class);
    // These entries use findRequiredView, which returns a plain View and only checks that the id
    // is present, not its class.
    target.mMyJoinedCourse = Utils.findRequiredView(source, R.id.my_joined_course, "field 'mMyJoinedCourse'");
    target.llMyActivites = Utils.findRequiredView(source, R.id.ll_my_activies, "field 'llMyActivites'");
    target.llMyMedal = Utils.findRequiredView(source, R.id.ll_my_medal, "field 'llMyMedal'");
    target.llMyIntegralBalance = Utils.findRequiredView(source, R.id.ll_my_integral_balance, "field 'llMyIntegralBalance'");
    target.llMyIntegralShop = Utils.findRequiredView(source, R.id.ll_my_integral_shop, "field 'llMyIntegralShop'");
    target.llMyYijianShop = Utils.findRequiredView(source, R.id.ll_my_yijian_shop, "field 'llMyYijianShop'");
    target.llMyDownnload = Utils.findRequiredView(source, R.id.ll_my_downnload, "field 'llMyDownnload'");
    target.llMyService = Utils.findRequiredView(source, R.id.ll_my_service_feedback, "field 'llMyService'");
    target.flMessage = Utils.findRequiredView(source, R.id.fl_message, "field 'flMessage'");
    // The id is iv_red_point while the field is spelled ivRedRoint; both names must be kept as
    // they are for the lookup and assignment to match.
    target.ivRedRoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'ivRedRoint'", ImageView.class);
    target.mMyFavorites = Utils.findRequiredView(source, R.id.my_favorites, "field 'mMyFavorites'");
    target.mMyFragmentBodyData = Utils.findRequiredViewAsType(source, R.id.my_fragment_body_data, "field 'mMyFragmentBodyData'", LinearLayout.class);
    // The refresh container is a SmartRefreshLayout from the third-party library, so the layout
    // must use that class at this id or the typed lookup fails.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.myRankingItem = Utils.findRequiredView(source, R.id.my_fragment_ranking, "field 'myRankingItem'");
    target.mMyCourseCouponLl = Utils.findRequiredViewAsType(source, R.id.my_course_coupon_ll, "field 'mMyCourseCouponLl'", LinearLayout.class);
    target.mMyCoursePurchasedLl = Utils.findRequiredViewAsType(source, R.id.my_course_purchased_ll, "field 'mMyCoursePurchasedLl'", LinearLayout.class);
    target.mMyVipLl = Utils.findRequiredView(source, R.id.my_vip_ll, "field 'mMyVipLl'");
    target.mVipNameTv = Utils.findRequiredViewAsType(source, R.id.vip_name_tv, "field 'mVipNameTv'", TextView.class);
    target.mVipOpenBtn = Utils.findRequiredViewAsType(source, R.id.vip_open_btn, "field 'mVipOpenBtn'", Button.class);
    target.mMyMedalCountTv = Utils.findRequiredViewAsType(source, R.id.my_medal_count_tv, "field 'mMyMedalCountTv'", TextView.class);
    target.mMyLevelTv = Utils.findRequiredViewAsType(source, R.id.my_level_tv, "field 'mMyLevelTv'", TextView.class);
    target.mVipExpireTv = Utils.findRequiredViewAsType(source, R.id.vip_expire_tv, "field 'mVipExpireTv'", TextView.class);
    target.mVipIconIv = Utils.findRequiredViewAsType(source, R.id.vip_icon_iv, "field 'mVipIconIv'", ImageView.class);
    target.mMyDeviceLl = Utils.findRequiredViewAsType(source, R.id.my_device_ll, "field 'mMyDeviceLl'", LinearLayout.class);
    target.mMyFollowLl = Utils.findRequiredViewAsType(source, R.id.my_follow_ll, "field 'mMyFollowLl'", LinearLayout.class);
    target.mMyFansLl = Utils.findRequiredViewAsType(source, R.id.my_fans_ll, "field 'mMyFansLl'", LinearLayout.class);
    target.iv_sign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Calling unbind twice reaches this line with target already null and throws, e.g. a second
    // destroy callback releasing the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets this binding stop holding the fragment and arms the check
    // above for any later call.
    this.target = null;

    // Each field set in the constructor is nulled here, so the views can be released while the
    // fragment object lives on; code that touches these fields afterwards sees null.
    target.llPersonalInfo = null;
    target.mMyHeadImage = null;
    target.mMyUsername = null;
    target.mMyTvTotalKilometre = null;
    target.mMyTvTotalCal = null;
    target.myHeadSetting = null;
    target.llSportStatistics = null;
    target.mTotalKilometre = null;
    target.mTotalConsume = null;
    target.my_head_hot = null;
    target.mMyFragmentTrainPlan = null;
    target.mMyJoinedCourse = null;
    target.llMyActivites = null;
    target.llMyMedal = null;
    target.llMyIntegralBalance = null;
    target.llMyIntegralShop = null;
    target.llMyYijianShop = null;
    target.llMyDownnload = null;
    target.llMyService = null;
    target.flMessage = null;
    target.ivRedRoint = null;
    target.mMyFavorites = null;
    target.mMyFragmentBodyData = null;
    target.mSmartRefreshLayout = null;
    target.myRankingItem = null;
    target.mMyCourseCouponLl = null;
    target.mMyCoursePurchasedLl = null;
    target.mMyVipLl = null;
    target.mVipNameTv = null;
    target.mVipOpenBtn = null;
    target.mMyMedalCountTv = null;
    target.mMyLevelTv = null;
    target.mVipExpireTv = null;
    target.mVipIconIv = null;
    target.mMyDeviceLl = null;
    target.mMyFollowLl = null;
    target.mMyFansLl = null;
    target.iv_sign = null;
  }
}
