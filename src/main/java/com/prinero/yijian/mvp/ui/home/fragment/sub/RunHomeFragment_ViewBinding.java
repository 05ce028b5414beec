/*
 * Binds a RunHomeFragment to its inflated layout by looking up fifteen views by id under source
 * and storing each one, cast to its expected class, into the fragment. Only the music card also
 * gets a click listener, which forwards to target.onViewClicked(View). Lookups are required, so a
 * missing id or a wrong view class throws an IllegalStateException naming the field. unbind()
 * undoes the binding once, nulling the fields and removing the listener.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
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

public class RunHomeFragment_ViewBinding implements Unbinder {
  private RunHomeFragment target;

  /**
   * Kept only so unbind() can remove the music card's listener.
   */
  private View view2131296475;

  /**
   * Runs on the main thread; source must contain every id below, since the first absent one throws
   * while earlier fields are already set.
   */
  @UiThread
  public RunHomeFragment_ViewBinding(final RunHomeFragment target, View source) {
    this.target = target;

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
    // Fetched as a raw View so one instance serves both the CardView field and setOnClickListener;
    // the debouncing listener ignores further taps until the main thread has processed the current
    // one.
    view = Utils.findRequiredView(source, R.id.cardView_music, "field 'cardView_music' and method 'onViewClicked'");
    target.cardView_music = Utils.castView(view, R.id.cardView_music, "field 'cardView_music'", CardView.class);
    view2131296475 = view;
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
    // Nulling this.target first makes a repeated call fail with "Bindings already cleared." rather
    // than clearing twice.
    RunHomeFragment target = this.target;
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

    // The listener captures target, so removing it stops the card from keeping the fragment alive.
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
  }
}
