/*
 * Connects FasciaGunStatisticsDayFragment to an inflated layout. Each required view is found by
 * id, cast to its field type and stored on the fragment: the bar chart, seven text views, the
 * SmartRefreshLayout and the RecyclerView. A missing id or wrong type makes the lookup fail with
 * the quoted field name in its message. unbind nulls every one of those fields and clears target,
 * so it may run once per binding; a second call throws IllegalStateException.
 */
package com.prinero.yijian.mvp.ui.fasciagun.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prinero.yijian.R;
import com.prinero.yijian.view.BarChartColor3View;

public class FasciaGunStatisticsDayFragment_ViewBinding implements Unbinder {
  private FasciaGunStatisticsDayFragment target;

  @UiThread
  public FasciaGunStatisticsDayFragment_ViewBinding(FasciaGunStatisticsDayFragment target,
      View source) {
    this.target = target;

    // Each lookup searches beneath source, so source must be the root of the fragment's inflated
    // layout.
    target.mTotalActionBarchart = Utils.findRequiredViewAsType(source, R.id.total_action_barchart, "field 'mTotalActionBarchart'", BarChartColor3View.class);
    target.mTvRopeTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_rope_total_num, "field 'mTvRopeTotalNum'", TextView.class);
    target.mTvRopeTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_rope_total_count, "field 'mTvRopeTotalCount'", TextView.class);
    target.mTvRopeTotalCountDesc = Utils.findRequiredViewAsType(source, R.id.tv_rope_total_count_desc, "field 'mTvRopeTotalCountDesc'", TextView.class);
    target.mTvRopeTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_rope_total_time, "field 'mTvRopeTotalTime'", TextView.class);
    target.mTvRopeTotalTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_rope_total_time_desc, "field 'mTvRopeTotalTimeDesc'", TextView.class);
    target.mTvRopeTotalConsume = Utils.findRequiredViewAsType(source, R.id.tv_rope_total_consume, "field 'mTvRopeTotalConsume'", TextView.class);
    target.mTvRopeTotalConsumeDesc = Utils.findRequiredViewAsType(source, R.id.tv_rope_total_consume_desc, "field 'mTvRopeTotalConsumeDesc'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.mRclv = Utils.findRequiredViewAsType(source, R.id.rclv, "field 'mRclv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FasciaGunStatisticsDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalActionBarchart = null;
    target.mTvRopeTotalNum = null;
    target.mTvRopeTotalCount = null;
    target.mTvRopeTotalCountDesc = null;
    target.mTvRopeTotalTime = null;
    target.mTvRopeTotalTimeDesc = null;
    target.mTvRopeTotalConsume = null;
    target.mTvRopeTotalConsumeDesc = null;
    // After this, smartRefresh is null, which the fragment's closeSmart and failure callback both
    // check before touching it.
    target.smartRefresh = null;
    target.mRclv = null;
  }
}
