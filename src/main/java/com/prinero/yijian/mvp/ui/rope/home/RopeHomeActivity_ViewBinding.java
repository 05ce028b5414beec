/*
 * Binds nine views of RopeHomeActivity by id into its fields and routes clicks from eight views to
 * one onViewClicked(View), which receives the clicked view itself. The click targets are kept in
 * the clicked array so unbind can detach every listener. unbind clears the target first, so a
 * second call throws. Both constructors are marked for the UI thread.
 */
package com.prinero.yijian.mvp.ui.rope.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.view.RopeLayout;

/**
 * Implements Unbinder directly, with no base binding, so it clears only the views listed here.
 */
public class RopeHomeActivity_ViewBinding implements Unbinder {
  private RopeHomeActivity target;

  /**
   * The clicked views, kept so unbind can detach their listeners.
   */
  private View[] clicked;

  @UiThread
  public RopeHomeActivity_ViewBinding(RopeHomeActivity target) {
    // The one-argument form binds against the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RopeHomeActivity_ViewBinding(final RopeHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTvLastSkipTime = Utils.findRequiredViewAsType(source, R.id.tv_last_skip_time, "field 'mTvLastSkipTime'", TextView.class);
    target.ropeState = Utils.findRequiredViewAsType(source, R.id.rope_state, "field 'ropeState'", RopeLayout.class);
    target.tv_link = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tv_link'", TextView.class);
    target.mRopeLastConsumeTv = Utils.findRequiredViewAsType(source, R.id.rope_last_consume_tv, "field 'mRopeLastConsumeTv'", TextView.class);
    target.mTvModFrequency = Utils.findRequiredViewAsType(source, R.id.tv_mod_frequency, "field 'mTvModFrequency'", TextView.class);
    target.mTvConnectStatus = Utils.findRequiredViewAsType(source, R.id.tv_connect_status, "field 'mTvConnectStatus'", TextView.class);
    target.mTvModTime = Utils.findRequiredViewAsType(source, R.id.tv_mod_time, "field 'mTvModTime'", TextView.class);
    target.mTvModNumber = Utils.findRequiredViewAsType(source, R.id.tv_mod_number, "field 'mTvModNumber'", TextView.class);
    target.mTvElectricityLowTip = Utils.findRequiredViewAsType(source, R.id.tv_rope_electricity_low_tip, "field 'mTvElectricityLowTip'", TextView.class);

    // tv_link is both a bound field and a click target. clicked is filled in the order of ids, and
    // index i pairs the two arrays.
    int[] ids = {R.id.tv_link, R.id.tv_re_connect, R.id.ll_mod2_free, R.id.ll_mod2_timing, R.id.ll_mod2_number, R.id.rhb_device_info, R.id.rhb_statistics, R.id.rhb_rank};
    clicked = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clicked[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // One listener per view; each passes its own view (p0) on, so onViewClicked can tell the
      // eight views apart by id.
      clicked[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RopeHomeActivity target = this.target;
    // target doubles as the bound flag, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLastSkipTime = null;
    target.ropeState = null;
    target.tv_link = null;
    target.mRopeLastConsumeTv = null;
    target.mTvModFrequency = null;
    target.mTvConnectStatus = null;
    target.mTvModTime = null;
    target.mTvModNumber = null;
    target.mTvElectricityLowTip = null;

    // clicked is always filled by the two-argument constructor, which both constructors reach.
    for (View view : clicked) {
      view.setOnClickListener(null);
    }
    clicked = null;
  }
}
