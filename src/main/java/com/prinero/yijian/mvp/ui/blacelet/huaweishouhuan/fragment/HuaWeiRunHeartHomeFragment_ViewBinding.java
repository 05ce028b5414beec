/*
 * Wires a HuaWeiRunHeartHomeFragment to its laid-out views. The constructor looks up each view by
 * id in the source view, checks its class and stores it in the fragment's field. For three views
 * it also attaches a click handler that calls the fragment's onViewClicked. Those three views are
 * kept in fields of their own so unbind can later detach their handlers. unbind must run only
 * once: it leaves the fragment's view fields null, and a second call throws.
 */
package com.prinero.yijian.mvp.ui.blacelet.huaweishouhuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HuaWeiRunHeartHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here marks the bindings as
   * already released.
   */
  private HuaWeiRunHeartHomeFragment target;

  /**
   * The plain views that received click listeners, kept only so unbind can remove those listeners;
   * the typed copies live in the fragment.
   */
  private View cardViewMusicView;

  private View tvRunHrStaView;

  private View ivQuestionTipView;

  /**
   * Runs on the UI thread with the fragment's inflated view. If any id here is missing from
   * source, or found with another class, the lookup throws with the field name in its message, so
   * the layout must contain every id listed.
   */
  @UiThread
  public HuaWeiRunHeartHomeFragment_ViewBinding(HuaWeiRunHeartHomeFragment target, View source) {
    this.target = target;

    // Reused for the three clickable views: each is first found as a plain View, then cast to its
    // field type, and the plain reference is kept for the listener and for unbind.
    View view;
    target.mTarget = Utils.findRequiredViewAsType(source, R.id.target, "field 'mTarget'", Button.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", TextView.class);
    target.mGo = Utils.findRequiredViewAsType(source, R.id.go, "field 'mGo'", FrameLayout.class);
    target.mFreeRun = Utils.findRequiredViewAsType(source, R.id.free_run, "field 'mFreeRun'", RadioButton.class);
    target.mTrainRun = Utils.findRequiredViewAsType(source, R.id.train_run, "field 'mTrainRun'", RadioButton.class);
    target.mTargetRun = Utils.findRequiredViewAsType(source, R.id.target_run, "field 'mTargetRun'", RadioButton.class);
    target.mRunFl = Utils.findRequiredViewAsType(source, R.id.run_fl, "field 'mRunFl'", RelativeLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mHomeRunTvConnectStatus = Utils.findRequiredViewAsType(source, R.id.home_run_tv_connect_status, "field 'mHomeRunTvConnectStatus'", TextView.class);
    target.mHomeRunLlConnect = Utils.findRequiredViewAsType(source, R.id.home_run_ll_connect, "field 'mHomeRunLlConnect'", LinearLayout.class);
    target.mHomeRunRadioGroup = Utils.findRequiredViewAsType(source, R.id.home_run_radioGroup, "field 'mHomeRunRadioGroup'", RadioGroup.class);
    target.mHomeTvGo = Utils.findRequiredViewAsType(source, R.id.home_tv_go, "field 'mHomeTvGo'", TextView.class);
    target.mHomeTvGoType = Utils.findRequiredViewAsType(source, R.id.home_tv_go_type, "field 'mHomeTvGoType'", TextView.class);
    target.mHomeMotionType = Utils.findRequiredViewAsType(source, R.id.home_motion_type, "field 'mHomeMotionType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardView_music, "field 'cardView_music' and method 'onViewClicked'");
    target.cardView_music = Utils.castView(view, R.id.cardView_music, "field 'cardView_music'", CardView.class);
    cardViewMusicView = view;
    // The listener debounces repeat clicks and passes on the clicked view, so onViewClicked must
    // tell the three sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", NoScrollViewPager.class);
    target.mMiIndicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'mMiIndicator'", MagicIndicator.class);
    target.rv_heart_run_types = Utils.findRequiredViewAsType(source, R.id.rv_heart_run_types, "field 'rv_heart_run_types'", RecyclerView.class);
    target.ll_bot_normal_type = Utils.findRequiredViewAsType(source, R.id.ll_bot_normal_type, "field 'll_bot_normal_type'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_run_hr_sta, "field 'tv_run_hr_sta' and method 'onViewClicked'");
    target.tv_run_hr_sta = Utils.castView(view, R.id.tv_run_hr_sta, "field 'tv_run_hr_sta'", TextView.class);
    tvRunHrStaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_item_heart_value = Utils.findRequiredViewAsType(source, R.id.tv_item_heart_value, "field 'tv_item_heart_value'", TextView.class);
    target.iv_item_heart = Utils.findRequiredViewAsType(source, R.id.iv_item_heart, "field 'iv_item_heart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_question_tip, "field 'iv_question_tip' and method 'onViewClicked'");
    target.iv_question_tip = Utils.castView(view, R.id.iv_question_tip, "field 'iv_question_tip'", ImageView.class);
    ivQuestionTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_bracelet_status = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_status, "field 'tv_bracelet_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing the views, so a repeated call
    // hits the check below instead of touching a released fragment.
    HuaWeiRunHeartHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set, letting the views be collected while the
    // fragment object itself lives on.
    target.mTarget = null;
    target.mDistance = null;
    target.mGo = null;
    target.mFreeRun = null;
    target.mTrainRun = null;
    target.mTargetRun = null;
    target.mRunFl = null;
    target.mIcon = null;
    target.mHomeRunTvConnectStatus = null;
    target.mHomeRunLlConnect = null;
    target.mHomeRunRadioGroup = null;
    target.mHomeTvGo = null;
    target.mHomeTvGoType = null;
    target.mHomeMotionType = null;
    target.cardView_music = null;
    target.mVpPager = null;
    target.mMiIndicator = null;
    target.rv_heart_run_types = null;
    target.ll_bot_normal_type = null;
    target.tv_run_hr_sta = null;
    target.tv_item_heart_value = null;
    target.iv_item_heart = null;
    target.iv_question_tip = null;
    target.tv_bracelet_status = null;

    // Each anonymous listener holds the fragment, so removing them stops the views from keeping
    // the fragment reachable after unbind.
    cardViewMusicView.setOnClickListener(null);
    cardViewMusicView = null;
    tvRunHrStaView.setOnClickListener(null);
    tvRunHrStaView = null;
    ivQuestionTipView.setOnClickListener(null);
    ivQuestionTipView = null;
  }
}
