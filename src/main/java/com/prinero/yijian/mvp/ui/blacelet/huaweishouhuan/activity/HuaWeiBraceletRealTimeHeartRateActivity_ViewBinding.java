/*
 * Looks up the four views of HuaWeiBraceletRealTimeHeartRateActivity by id and assigns them to its
 * fields. unbind sets those fields back to null and can run only once.
 */
package com.prinero.yijian.mvp.ui.blacelet.huaweishouhuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.prinero.yijian.R;
import com.prinero.yijian.widget.WaveView;

public class HuaWeiBraceletRealTimeHeartRateActivity_ViewBinding implements Unbinder {
  private HuaWeiBraceletRealTimeHeartRateActivity target;

  @UiThread
  public HuaWeiBraceletRealTimeHeartRateActivity_ViewBinding(
      HuaWeiBraceletRealTimeHeartRateActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // view must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuaWeiBraceletRealTimeHeartRateActivity_ViewBinding(
      HuaWeiBraceletRealTimeHeartRateActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is missing from the layout
    // or the view found has another type. The layout and the field types must therefore match.
    target.tv_bracelet_title = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_title, "field 'tv_bracelet_title'", TextView.class);
    target.tv_realtime_heart = Utils.findRequiredViewAsType(source, R.id.tv_realtime_heart, "field 'tv_realtime_heart'", TextView.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveView'", WaveView.class);
    target.heartChart1 = Utils.findRequiredViewAsType(source, R.id.lc_realtime_hrate_chart1, "field 'heartChart1'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuaWeiBraceletRealTimeHeartRateActivity target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bracelet_title = null;
    target.tv_realtime_heart = null;
    target.mWaveView = null;
    target.heartChart1 = null;
  }
}
