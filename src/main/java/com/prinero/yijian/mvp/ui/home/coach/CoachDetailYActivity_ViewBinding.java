/*
 * Wires CoachDetailYActivity's view fields to views in its layout, and later clears them again. A
 * constructor looks up each id under a root view, checks the view's class and stores it in the
 * matching field of the activity. unbind sets the same fields back to null. Every lookup is
 * required, so the binding must be created after the activity's content view is in place, and
 * unbind may run only once per binding.
 */
package com.prinero.yijian.mvp.ui.home.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prinero.yijian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CoachDetailYActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set by the constructor and nulled by unbind, which
   * uses that null to detect a second call.
   */
  private CoachDetailYActivity target;

  @UiThread
  public CoachDetailYActivity_ViewBinding(CoachDetailYActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachDetailYActivity_ViewBinding(CoachDetailYActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is absent from source or the view is
    // not of the given class. The message names the field from its quoted description, so a layout
    // change that drops or retypes one of these views fails here rather than as a later
    // NullPointerException.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mCoachLogoIv = Utils.findRequiredViewAsType(source, R.id.coach_logo_iv, "field 'mCoachLogoIv'", ImageView.class);
    target.mCoachIconIv = Utils.findRequiredViewAsType(source, R.id.coach_icon_iv, "field 'mCoachIconIv'", CircleImageView.class);
    target.mCoachNameTv = Utils.findRequiredViewAsType(source, R.id.coach_name_tv, "field 'mCoachNameTv'", TextView.class);
    target.mCoachCourseCountTv = Utils.findRequiredViewAsType(source, R.id.coach_course_count_tv, "field 'mCoachCourseCountTv'", TextView.class);
    target.mCoachAvatarLl = Utils.findRequiredViewAsType(source, R.id.coach_avatar_ll, "field 'mCoachAvatarLl'", LinearLayout.class);
    target.mCoachPhotoMoreTv = Utils.findRequiredViewAsType(source, R.id.coach_photo_more_tv, "field 'mCoachPhotoMoreTv'", TextView.class);
    target.mCoachPhotoTitleLl = Utils.findRequiredViewAsType(source, R.id.coach_photo_title_ll, "field 'mCoachPhotoTitleLl'", LinearLayout.class);
    target.mCoachPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.coach_photo_recycler_view, "field 'mCoachPhotoRecyclerView'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageButton.class);
    target.mIcCoachLogoCoverTopIv = Utils.findRequiredViewAsType(source, R.id.ic_coach_logo_cover_top_iv, "field 'mIcCoachLogoCoverTopIv'", ImageView.class);
    target.mIcCoachLogoCoverCenterIv = Utils.findRequiredViewAsType(source, R.id.ic_coach_logo_cover_center_iv, "field 'mIcCoachLogoCoverCenterIv'", ImageView.class);
    target.mCoachVideoLl = Utils.findRequiredViewAsType(source, R.id.coach_video_ll, "field 'mCoachVideoLl'", RelativeLayout.class);
    target.mCoachVideoLogoIv = Utils.findRequiredViewAsType(source, R.id.coach_video_logo_iv, "field 'mCoachVideoLogoIv'", RoundedImageView.class);
    // The quoted text serves only the error message, so it follows each field's own name exactly
    // as written, such as iv_exspansion.
    target.iv_video_play = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'iv_video_play'", ImageView.class);
    // video_play is requested as JzvdStd, so the layout must place that player view class under
    // this id.
    target.video_play = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'video_play'", JzvdStd.class);
    target.mCoachSignTv = Utils.findRequiredViewAsType(source, R.id.coach_sign_tv, "field 'mCoachSignTv'", TextView.class);
    target.ll_expansion = Utils.findRequiredViewAsType(source, R.id.ll_expansion, "field 'll_expansion'", LinearLayout.class);
    target.tv_expansion = Utils.findRequiredViewAsType(source, R.id.tv_expansion, "field 'tv_expansion'", TextView.class);
    target.iv_exspansion = Utils.findRequiredViewAsType(source, R.id.iv_exspansion, "field 'iv_exspansion'", ImageView.class);
    target.mCoachVipDescTv = Utils.findRequiredViewAsType(source, R.id.coach_vip_desc_tv, "field 'mCoachVipDescTv'", TextView.class);
    target.mCoachVipDescWholeTv = Utils.findRequiredViewAsType(source, R.id.coach_vip_desc_whole_tv, "field 'mCoachVipDescWholeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachDetailYActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference to the activity is dropped before the fields are cleared.
    this.target = null;

    // Nulling every bound field lets the activity stop holding its views after teardown. Each
    // field filled in the constructor is cleared here, so a new field belongs in both lists.
    target.mSmartRefreshLayout = null;
    target.mCoachLogoIv = null;
    target.mCoachIconIv = null;
    target.mCoachNameTv = null;
    target.mCoachCourseCountTv = null;
    target.mCoachAvatarLl = null;
    target.mCoachPhotoMoreTv = null;
    target.mCoachPhotoTitleLl = null;
    target.mCoachPhotoRecyclerView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mBackBtn = null;
    target.mIcCoachLogoCoverTopIv = null;
    target.mIcCoachLogoCoverCenterIv = null;
    target.mCoachVideoLl = null;
    target.mCoachVideoLogoIv = null;
    target.iv_video_play = null;
    target.video_play = null;
    target.mCoachSignTv = null;
    target.ll_expansion = null;
    target.tv_expansion = null;
    target.iv_exspansion = null;
    target.mCoachVipDescTv = null;
    target.mCoachVipDescWholeTv = null;
  }
}
