/*
 * Binds a RunHeartHomeFragment to its inflated layout. The constructor looks up each view by id
 * under source, checks its class and stores it in the matching fragment field. Three of these
 * views, the music card, tv_run_hr_sta and iv_question_tip, also get a debounced listener that
 * forwards to target.onViewClicked(View). A missing id or a view of the wrong class makes
 * construction throw an IllegalStateException naming the field. unbind() reverses all of this
 * once, nulling the fields and removing the listeners.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub;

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

public class RunHeartHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); the null check there relies on this.
   */
  private RunHeartHomeFragment target;

  /**
   * Only the three clickable views are kept here, so unbind() can detach their listeners; views
   * that are only read need no such field.
   */
  private View view2131296475;

  private View view2131298635;

  private View view2131297181;

  /**
   * target is final because the anonymous listeners below capture it and call onViewClicked
   * through that reference.
   */
  @UiThread
  public RunHeartHomeFragment_ViewBinding(final RunHeartHomeFragment target, View source) {
    this.target = target;

    View view;
    // mTarget through mHomeMotionType match RunHomeFragment_ViewBinding's lookups one for one, so
    // both fragments expect layouts sharing these ids and classes.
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
    // Fetched as a plain View so the same reference can be cast to CardView for the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.cardView_music, "field 'cardView_music' and method 'onViewClicked'");
    target.cardView_music = Utils.castView(view, R.id.cardView_music, "field 'cardView_music'", CardView.class);
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mVpPager must be a NoScrollViewPager and mMiIndicator a MagicIndicator; any other view class
    // under these ids fails the class check here.
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", NoScrollViewPager.class);
    target.mMiIndicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'mMiIndicator'", MagicIndicator.class);
    target.rv_heart_run_types = Utils.findRequiredViewAsType(source, R.id.rv_heart_run_types, "field 'rv_heart_run_types'", RecyclerView.class);
    target.ll_bot_normal_type = Utils.findRequiredViewAsType(source, R.id.ll_bot_normal_type, "field 'll_bot_normal_type'", LinearLayout.class);
    // Handled by the same onViewClicked as the music card and iv_question_tip, so that method
    // tells the three apart by the received view's id.
    view = Utils.findRequiredView(source, R.id.tv_run_hr_sta, "field 'tv_run_hr_sta' and method 'onViewClicked'");
    target.tv_run_hr_sta = Utils.castView(view, R.id.tv_run_hr_sta, "field 'tv_run_hr_sta'", TextView.class);
    view2131298635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_item_heart_value = Utils.findRequiredViewAsType(source, R.id.tv_item_heart_value, "field 'tv_item_heart_value'", TextView.class);
    target.iv_item_heart = Utils.findRequiredViewAsType(source, R.id.iv_item_heart, "field 'iv_item_heart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_question_tip, "field 'iv_question_tip' and method 'onViewClicked'");
    target.iv_question_tip = Utils.castView(view, R.id.iv_question_tip, "field 'iv_question_tip'", ImageView.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_bracelet_status = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_status, "field 'tv_bracelet_status'", TextView.class);
  }

  /**
   * Clears the fields in binding order; a second call throws "Bindings already cleared.", so the
   * owner must call it exactly once.
   */
  @Override
  @CallSuper
  public void unbind() {
    RunHeartHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each stored view loses its listener before the reference is dropped; otherwise the view
    // would keep the fragment reachable.
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131298635.setOnClickListener(null);
    view2131298635 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
  }
}
