package com.prinero.yijian.mvp.ui.rope.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.view.CircleProgressbar;
import com.prinero.yijian.view.RopeCircleProgressbar;
import com.prinero.yijian.view.RopeLineChart;

/**
 * Binds StartRopeActivity's views to its fields and routes five clickable views to
 * onClickDispatch. unbind() must run once, before the activity is discarded.
 */
public class StartRopeActivity_ViewBinding implements Unbinder {
  private StartRopeActivity target;

  /**
   * These five fields keep the views that got click listeners, so unbind() can detach those
   * listeners later.
   */
  private View view2131297539;

  private View view2131297540;

  private View view2131297168;

  private View view2131297210;

  private View view2131298645;

  @UiThread
  public StartRopeActivity_ViewBinding(StartRopeActivity target) {
    // Looks up views from the window's decor view, so every id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups are "required": a missing id or a view of the wrong class throws
   * IllegalStateException, and the quoted text names the field in that message.
   */
  @UiThread
  public StartRopeActivity_ViewBinding(final StartRopeActivity target, View source) {
    this.target = target;

    View view;
    target.mNavigationConnectStatsTv = Utils.findRequiredViewAsType(source, R.id.navigation_connect_stats_tv, "field 'mNavigationConnectStatsTv'", TextView.class);
    target.mNavigationTitleTv = Utils.findRequiredViewAsType(source, R.id.navigation_title_tv, "field 'mNavigationTitleTv'", TextView.class);
    // Found as a plain View first because the same view serves both the field and the click
    // handler; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.navigation_right_iv_btn, "field 'mNavigationRightIvBtn' and method 'onClickDispatch'");
    target.mNavigationRightIvBtn = Utils.castView(view, R.id.navigation_right_iv_btn, "field 'mNavigationRightIvBtn'", ImageButton.class);
    view2131297539 = view;
    // The debouncing listener drops a click that arrives while another click from any of these
    // views is still pending. This stops double taps from running onClickDispatch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDispatch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_right_tv_btn, "field 'mNavigationRightTvBtn' and method 'onClickDispatch'");
    target.mNavigationRightTvBtn = Utils.castView(view, R.id.navigation_right_tv_btn, "field 'mNavigationRightTvBtn'", TextView.class);
    view2131297540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDispatch(p0);
      }
    });
    target.mTvRopeTargetDesc = Utils.findRequiredViewAsType(source, R.id.tv_rope_target_desc, "field 'mTvRopeTargetDesc'", TextView.class);
    target.mTvRopeRunNum = Utils.findRequiredViewAsType(source, R.id.tv_rope_run_num, "field 'mTvRopeRunNum'", TextView.class);
    target.mTvRopeRunProgress = Utils.findRequiredViewAsType(source, R.id.tv_rope_run_progress, "field 'mTvRopeRunProgress'", TextView.class);
    target.mTvRopeRunTime = Utils.findRequiredViewAsType(source, R.id.tv_rope_run_time, "field 'mTvRopeRunTime'", TextView.class);
    target.mIvRopeJumpSpeed = Utils.findRequiredViewAsType(source, R.id.iv_rope_jump_speed, "field 'mIvRopeJumpSpeed'", ImageView.class);
    target.mTvRopeJumpSpeed = Utils.findRequiredViewAsType(source, R.id.tv_rope_jump_speed, "field 'mTvRopeJumpSpeed'", TextView.class);
    target.mIvRopeJumpConsume = Utils.findRequiredViewAsType(source, R.id.iv_rope_jump_consume, "field 'mIvRopeJumpConsume'", ImageView.class);
    target.mTvRopeJumpConsume = Utils.findRequiredViewAsType(source, R.id.tv_rope_jump_consume, "field 'mTvRopeJumpConsume'", TextView.class);
    target.mIvRopeJumpTrip = Utils.findRequiredViewAsType(source, R.id.iv_rope_jump_trip, "field 'mIvRopeJumpTrip'", ImageView.class);
    target.mTvRopeJumpTrip = Utils.findRequiredViewAsType(source, R.id.tv_rope_jump_trip, "field 'mTvRopeJumpTrip'", TextView.class);
    target.mIvRopeJumpSuccession = Utils.findRequiredViewAsType(source, R.id.iv_rope_jump_succession, "field 'mIvRopeJumpSuccession'", ImageView.class);
    target.mTvRopeJumpSuccession = Utils.findRequiredViewAsType(source, R.id.tv_rope_jump_succession, "field 'mTvRopeJumpSuccession'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'mIvPause' and method 'onClickDispatch'");
    target.mIvPause = Utils.castView(view, R.id.iv_pause, "field 'mIvPause'", ImageView.class);
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDispatch(p0);
      }
    });
    target.mRunCirpb = Utils.findRequiredViewAsType(source, R.id.run_cirpb, "field 'mRunCirpb'", CircleProgressbar.class);
    // mIvStop is only bound here; it gets no click listener in this class.
    target.mIvStop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'mIvStop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_start_continue, "field 'mIvStartContinue' and method 'onClickDispatch'");
    target.mIvStartContinue = Utils.castView(view, R.id.iv_start_continue, "field 'mIvStartContinue'", ImageView.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDispatch(p0);
      }
    });
    target.mFlBottom1 = Utils.findRequiredViewAsType(source, R.id.fl_bottom1, "field 'mFlBottom1'", FrameLayout.class);
    target.mTvRopeSpeedPj = Utils.findRequiredViewAsType(source, R.id.tv_rope_speed_pj, "field 'mTvRopeSpeedPj'", TextView.class);
    target.mTvRopeSpeedZk = Utils.findRequiredViewAsType(source, R.id.tv_rope_speed_zk, "field 'mTvRopeSpeedZk'", TextView.class);
    target.speedChart = Utils.findRequiredViewAsType(source, R.id.speed_chart, "field 'speedChart'", RopeLineChart.class);
    view = Utils.findRequiredView(source, R.id.tv_share_rope_record, "field 'mTvShareRopeRecord' and method 'onClickDispatch'");
    target.mTvShareRopeRecord = Utils.castView(view, R.id.tv_share_rope_record, "field 'mTvShareRopeRecord'", TextView.class);
    view2131298645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDispatch(p0);
      }
    });
    target.mRcpRopeProgress = Utils.findRequiredViewAsType(source, R.id.rcp_rope_progress, "field 'mRcpRopeProgress'", RopeCircleProgressbar.class);
    target.mPbRopeFreeRunProgress = Utils.findRequiredViewAsType(source, R.id.pb_rope_free_run_progress, "field 'mPbRopeFreeRunProgress'", ProgressBar.class);
    target.mTimerNum = Utils.findRequiredViewAsType(source, R.id.timer_num, "field 'mTimerNum'", TextView.class);
    target.mDownTimerAnim = Utils.findRequiredViewAsType(source, R.id.down_timer_anim, "field 'mDownTimerAnim'", FrameLayout.class);
    // Kept as a plain View with no type check, so any view class with this id is accepted.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.idLlEnd = Utils.findRequiredViewAsType(source, R.id.id_ll_end, "field 'idLlEnd'", LinearLayout.class);
    target.flControl = Utils.findRequiredViewAsType(source, R.id.fl_control, "field 'flControl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartRopeActivity target = this.target;
    // A second call throws instead of quietly doing nothing, which exposes a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    target.mNavigationConnectStatsTv = null;
    target.mNavigationTitleTv = null;
    target.mNavigationRightIvBtn = null;
    target.mNavigationRightTvBtn = null;
    target.mTvRopeTargetDesc = null;
    target.mTvRopeRunNum = null;
    target.mTvRopeRunProgress = null;
    target.mTvRopeRunTime = null;
    target.mIvRopeJumpSpeed = null;
    target.mTvRopeJumpSpeed = null;
    target.mIvRopeJumpConsume = null;
    target.mTvRopeJumpConsume = null;
    target.mIvRopeJumpTrip = null;
    target.mTvRopeJumpTrip = null;
    target.mIvRopeJumpSuccession = null;
    target.mTvRopeJumpSuccession = null;
    target.mIvPause = null;
    target.mRunCirpb = null;
    target.mIvStop = null;
    target.mIvStartContinue = null;
    target.mFlBottom1 = null;
    target.mTvRopeSpeedPj = null;
    target.mTvRopeSpeedZk = null;
    target.speedChart = null;
    target.mTvShareRopeRecord = null;
    target.mRcpRopeProgress = null;
    target.mPbRopeFreeRunProgress = null;
    target.mTimerNum = null;
    target.mDownTimerAnim = null;
    target.statusBarView = null;
    target.idLlEnd = null;
    target.flControl = null;

    // Each listener holds the activity through its captured target. Removing them keeps the views
    // from holding the activity after unbind.
    view2131297539.setOnClickListener(null);
    view2131297539 = null;
    view2131297540.setOnClickListener(null);
    view2131297540 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131298645.setOnClickListener(null);
    view2131298645 = null;
  }
}
