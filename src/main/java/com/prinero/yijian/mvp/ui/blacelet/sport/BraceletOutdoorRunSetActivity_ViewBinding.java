/*
 * Butter Knife binding that fills the activity's @BindView fields from a view tree and clears them
 * on unbind. The one-argument constructor searches the window's decor view, and the two-argument
 * one accepts any root view. findRequiredViewAsType throws if a view is missing or has the wrong
 * type, and the description string names the field in that error.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.prinero.yijian.R;
import com.prinero.yijian.widget.NumProgressView;

public class BraceletOutdoorRunSetActivity_ViewBinding implements Unbinder {
  private BraceletOutdoorRunSetActivity target;

  @UiThread
  public BraceletOutdoorRunSetActivity_ViewBinding(BraceletOutdoorRunSetActivity target) {
    // The decor view covers the whole window, so views anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletOutdoorRunSetActivity_ViewBinding(BraceletOutdoorRunSetActivity target,
      View source) {
    this.target = target;

    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.ll_step_rate = Utils.findRequiredViewAsType(source, R.id.ll_step_rate, "field 'll_step_rate'", LinearLayout.class);
    target.sb_auto_pause = Utils.findRequiredViewAsType(source, R.id.sb_auto_pause, "field 'sb_auto_pause'", SwitchButton.class);
    target.sb_voice_broadcast = Utils.findRequiredViewAsType(source, R.id.sb_voice_broadcast, "field 'sb_voice_broadcast'", SwitchButton.class);
    target.sb_screen_light = Utils.findRequiredViewAsType(source, R.id.sb_screen_light, "field 'sb_screen_light'", SwitchButton.class);
    target.sb_speed_remind = Utils.findRequiredViewAsType(source, R.id.sb_speed_remind, "field 'sb_speed_remind'", SwitchButton.class);
    target.npv_view_speed = Utils.findRequiredViewAsType(source, R.id.npv_view_speed, "field 'npv_view_speed'", NumProgressView.class);
    target.npv_view_step = Utils.findRequiredViewAsType(source, R.id.npv_view_step, "field 'npv_view_step'", NumProgressView.class);
    target.npv_view_heart = Utils.findRequiredViewAsType(source, R.id.npv_view_heart, "field 'npv_view_heart'", NumProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BraceletOutdoorRunSetActivity target = this.target;
    // A second unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the activity no longer holds these views after unbind; any use of
    // them afterwards meets null.
    target.scroll_view = null;
    target.ll_step_rate = null;
    target.sb_auto_pause = null;
    target.sb_voice_broadcast = null;
    target.sb_screen_light = null;
    target.sb_speed_remind = null;
    target.npv_view_speed = null;
    target.npv_view_step = null;
    target.npv_view_heart = null;
  }
}
