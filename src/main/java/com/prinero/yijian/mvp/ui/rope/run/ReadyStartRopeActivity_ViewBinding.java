package com.prinero.yijian.mvp.ui.rope.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.prinero.yijian.R;
import com.prinero.yijian.view.RulerView;

/**
 * Connects the views and click handlers to ReadyStartRopeActivity. unbind() undoes every
 * assignment made in the constructor.
 */
public class ReadyStartRopeActivity_ViewBinding implements Unbinder {
  private ReadyStartRopeActivity target;

  /**
   * The clickable views are kept so unbind() can detach their listeners.
   */
  private View view2131298683;

  private View view2131298682;

  private View view2131298681;

  private View view2131298684;

  @UiThread
  public ReadyStartRopeActivity_ViewBinding(ReadyStartRopeActivity target) {
    // Binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadyStartRopeActivity_ViewBinding(final ReadyStartRopeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_free_rope, "field 'mTvStartFreeRope' and method 'onViewClicked'");
    target.mTvStartFreeRope = Utils.castView(view, R.id.tv_start_free_rope, "field 'mTvStartFreeRope'", TextView.class);
    view2131298683 = view;
    // The debouncing listener drops rapid repeated taps, so a double tap cannot start two
    // sessions. All four buttons go to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRopeFreeJumpLl = Utils.findRequiredViewAsType(source, R.id.rope_free_jump_ll, "field 'mRopeFreeJumpLl'", LinearLayout.class);
    target.mRopeCountJumpRvWeight = Utils.findRequiredViewAsType(source, R.id.rope_count_jump_rv_weight, "field 'mRopeCountJumpRvWeight'", RulerView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_count_rope_custom, "field 'mTvStartCountRopeCustom' and method 'onViewClicked'");
    target.mTvStartCountRopeCustom = Utils.castView(view, R.id.tv_start_count_rope_custom, "field 'mTvStartCountRopeCustom'", TextView.class);
    view2131298682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_count_rope, "field 'mTvStartCountRope' and method 'onViewClicked'");
    target.mTvStartCountRope = Utils.castView(view, R.id.tv_start_count_rope, "field 'mTvStartCountRope'", TextView.class);
    view2131298681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRopeCountJumpLl = Utils.findRequiredViewAsType(source, R.id.rope_count_jump_ll, "field 'mRopeCountJumpLl'", LinearLayout.class);
    target.wvStartTimeMinute = Utils.findRequiredViewAsType(source, R.id.wv_start_time_minute, "field 'wvStartTimeMinute'", WheelView.class);
    target.wvStartTimeSecond = Utils.findRequiredViewAsType(source, R.id.wv_start_time_second, "field 'wvStartTimeSecond'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time_rope, "field 'mTvStartTimeRope' and method 'onViewClicked'");
    target.mTvStartTimeRope = Utils.castView(view, R.id.tv_start_time_rope, "field 'mTvStartTimeRope'", TextView.class);
    view2131298684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRopeTimeJumpLl = Utils.findRequiredViewAsType(source, R.id.rope_time_jump_ll, "field 'mRopeTimeJumpLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadyStartRopeActivity target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStartFreeRope = null;
    target.mRopeFreeJumpLl = null;
    target.mRopeCountJumpRvWeight = null;
    target.mTvStartCountRopeCustom = null;
    target.mTvStartCountRope = null;
    target.mRopeCountJumpLl = null;
    target.wvStartTimeMinute = null;
    target.wvStartTimeSecond = null;
    target.mTvStartTimeRope = null;
    target.mRopeTimeJumpLl = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    view2131298683.setOnClickListener(null);
    view2131298683 = null;
    view2131298682.setOnClickListener(null);
    view2131298682 = null;
    view2131298681.setOnClickListener(null);
    view2131298681 = null;
    view2131298684.setOnClickListener(null);
    view2131298684 = null;
  }
}
