package com.prinero.yijian.mvp.ui.rope.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.prinero.yijian.R;
import com.prinero.yijian.view.CustomToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Wires the layout views and click handlers into RopeDetailActivity and undoes all of it in
 * unbind().
 */
public class RopeDetailActivity_ViewBinding implements Unbinder {
  private RopeDetailActivity target;

  private View viewSpddFinish;

  private View viewSpddShare;

  private View viewShareBtn;

  @UiThread
  public RopeDetailActivity_ViewBinding(RopeDetailActivity target) {
    // Binds against the whole window, so every id must be in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RopeDetailActivity_ViewBinding(final RopeDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type, so layout changes
    // must keep these ids and types.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitleImg = Utils.findRequiredViewAsType(source, R.id.toolbar_title_img, "field 'toolbarTitleImg'", ImageView.class);
    target.toolbarMenuImg = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_img, "field 'toolbarMenuImg'", ImageView.class);
    target.toolbarMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbarMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    // Kept as a plain View, so no cast is done.
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
    target.toolbarLl = Utils.findRequiredViewAsType(source, R.id.toolbar_ll, "field 'toolbarLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.spdd_finish, "field 'spddFinish' and method 'onViewClicked'");
    target.spddFinish = Utils.castView(view, R.id.spdd_finish, "field 'spddFinish'", ImageView.class);
    // The clickable views are kept here so unbind() can remove their listeners after the target
    // fields are cleared.
    viewSpddFinish = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap cannot start two
    // share screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.spdd_share, "field 'spddShare' and method 'onViewClicked'");
    target.spddShare = Utils.castView(view, R.id.spdd_share, "field 'spddShare'", TextView.class);
    viewSpddShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.spddKm = Utils.findRequiredViewAsType(source, R.id.spdd_km, "field 'spddKm'", TextView.class);
    target.spddHead = Utils.findRequiredViewAsType(source, R.id.spdd_head, "field 'spddHead'", CircleImageView.class);
    target.spddName = Utils.findRequiredViewAsType(source, R.id.spdd_name, "field 'spddName'", TextView.class);
    target.spddDate = Utils.findRequiredViewAsType(source, R.id.spdd_date, "field 'spddDate'", TextView.class);
    target.spddPs = Utils.findRequiredViewAsType(source, R.id.spdd_ps, "field 'spddPs'", TextView.class);
    target.spddSpeed = Utils.findRequiredViewAsType(source, R.id.spdd_speed, "field 'spddSpeed'", TextView.class);
    target.spddTime = Utils.findRequiredViewAsType(source, R.id.spdd_time, "field 'spddTime'", TextView.class);
    target.spddJs = Utils.findRequiredViewAsType(source, R.id.spdd_js, "field 'spddJs'", TextView.class);
    target.spddJsUnit = Utils.findRequiredViewAsType(source, R.id.spdd_js_unit, "field 'spddJsUnit'", TextView.class);
    target.spddJp = Utils.findRequiredViewAsType(source, R.id.spdd_jp, "field 'spddJp'", TextView.class);
    target.spddJpUnit = Utils.findRequiredViewAsType(source, R.id.spdd_jp_unit, "field 'spddJpUnit'", TextView.class);
    target.spddCal = Utils.findRequiredViewAsType(source, R.id.spdd_cal, "field 'spddCal'", TextView.class);
    target.spddCalLl = Utils.findRequiredViewAsType(source, R.id.spdd_cal_ll, "field 'spddCalLl'", LinearLayout.class);
    target.spddSpeedPj = Utils.findRequiredViewAsType(source, R.id.spdd_speed_pj, "field 'spddSpeedPj'", TextView.class);
    target.spddSpeedZk = Utils.findRequiredViewAsType(source, R.id.spdd_speed_zk, "field 'spddSpeedZk'", TextView.class);
    target.spddSpeedchart = Utils.findRequiredViewAsType(source, R.id.spdd_speedchart, "field 'spddSpeedchart'", LineChart.class);
    target.tv8kmTip = Utils.findRequiredViewAsType(source, R.id.tv_8km_tip, "field 'tv8kmTip'", TextView.class);
    // share_btn is bound to the same onViewClicked as spdd_share.
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onViewClicked'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", Button.class);
    viewShareBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RopeDetailActivity target = this.target;
    // unbind() may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so any later binding call fails at the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarTitleImg = null;
    target.toolbarMenuImg = null;
    target.toolbarMenu = null;
    target.toolbar = null;
    target.toolbarLine = null;
    target.toolbarLl = null;
    target.spddFinish = null;
    target.spddShare = null;
    target.spddKm = null;
    target.spddHead = null;
    target.spddName = null;
    target.spddDate = null;
    target.spddPs = null;
    target.spddSpeed = null;
    target.spddTime = null;
    target.spddJs = null;
    target.spddJsUnit = null;
    target.spddJp = null;
    target.spddJpUnit = null;
    target.spddCal = null;
    target.spddCalLl = null;
    target.spddSpeedPj = null;
    target.spddSpeedZk = null;
    target.spddSpeedchart = null;
    target.tv8kmTip = null;
    target.shareBtn = null;

    // Listeners are removed so the views no longer hold the activity after unbinding.
    viewSpddFinish.setOnClickListener(null);
    viewSpddFinish = null;
    viewSpddShare.setOnClickListener(null);
    viewSpddShare = null;
    viewShareBtn.setOnClickListener(null);
    viewShareBtn = null;
  }
}
