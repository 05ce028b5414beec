/*
 * Binds the real-time heart-rate activity's title and reading TextViews, its WaveView and its
 * LineChart to their fields through ButterKnife, and nulls them again in unbind(). Each view is
 * required, so a missing id or a wrong view class throws when the binding is built.
 */
package com.prinero.yijian.mvp.ui.blacelet.heartrate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.prinero.yijian.R;
import com.prinero.yijian.widget.WaveView;

public class BraceletRealTimeHeartRateActivity_ViewBinding implements Unbinder {
  private BraceletRealTimeHeartRateActivity target;

  @UiThread
  public BraceletRealTimeHeartRateActivity_ViewBinding(BraceletRealTimeHeartRateActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletRealTimeHeartRateActivity_ViewBinding(BraceletRealTimeHeartRateActivity target,
      View source) {
    this.target = target;

    target.tv_bracelet_title = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_title, "field 'tv_bracelet_title'", TextView.class);
    target.tv_realtime_heart = Utils.findRequiredViewAsType(source, R.id.tv_realtime_heart, "field 'tv_realtime_heart'", TextView.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveView'", WaveView.class);
    target.heartChart1 = Utils.findRequiredViewAsType(source, R.id.lc_realtime_hrate_chart1, "field 'heartChart1'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BraceletRealTimeHeartRateActivity target = this.target;
    // A second unbind() throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bracelet_title = null;
    target.tv_realtime_heart = null;
    target.mWaveView = null;
    target.heartChart1 = null;
  }
}
