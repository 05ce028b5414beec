/*
 * Binds the layout views of SportDoneDetailActivity to its fields and sends clicks on three of
 * them to the activity's onViewClicked. The two-argument constructor looks up each id in the
 * source view and casts it to the field's type. If an id is missing or has the wrong type, it
 * fails with an IllegalStateException that names the field. The one-argument form uses the
 * activity window's decor view as the source. unbind reverses this: it clears the target, every
 * bound field and the three listeners, then calls the base binding's unbind.
 */
package com.prinero.yijian.mvp.ui.home.device.run.done;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * - 锻炼完成后的展示页面
 */

public class SportDoneDetailActivity_ViewBinding extends
    BaseActivity_ViewBinding {

  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SportDoneDetailActivity target;

  /**
   * These are the views that got click listeners. They are kept here so unbind can detach those
   * listeners after the activity's own fields have been nulled.
   */
  private View spddFinishView;
  private View spddShareView;
  private View shareBtnView;

  /**
   * This constructor binds against the whole window, so the activity's content view must already
   * be set or the required lookups throw.
   */
  @UiThread
  public SportDoneDetailActivity_ViewBinding(SportDoneDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportDoneDetailActivity_ViewBinding(final SportDoneDetailActivity target, View source) {
    // The base binding runs first, so whatever it binds is in place before this class fills in the
    // detail page's own fields.
    super(target, source);

    this.target = target;

    // Holds views that need both a field and a click listener. Each is fetched untyped first, then
    // cast for the field, and the listener is attached to that same instance.
    View view;
    // Each required lookup throws with the quoted field name when the id is absent from the
    // layout. A type mismatch reports the expected class instead.
    target.spddKm = Utils.findRequiredViewAsType(source, R.id.spdd_km, "field 'spddKm'",
        TextView.class);
    target.spddHead = Utils.findRequiredViewAsType(source, R.id.spdd_head, "field 'spddHead'",
        CircleImageView.class);
    target.spddName = Utils.findRequiredViewAsType(source, R.id.spdd_name, "field 'spddName'",
        TextView.class);
    target.spddDate = Utils.findRequiredViewAsType(source, R.id.spdd_date, "field 'spddDate'",
        TextView.class);
    target.spddPs = Utils.findRequiredViewAsType(source, R.id.spdd_ps, "field 'spddPs'",
        TextView.class);
    target.spddSpeed = Utils.findRequiredViewAsType(source, R.id.spdd_speed, "field 'spddSpeed'",
        TextView.class);
    target.spddTime = Utils.findRequiredViewAsType(source, R.id.spdd_time, "field 'spddTime'",
        TextView.class);
    target.spddJs = Utils.findRequiredViewAsType(source, R.id.spdd_js, "field 'spddJs'",
        TextView.class);
    target.spddJsUnit = Utils.findRequiredViewAsType(source, R.id.spdd_js_unit, "field 'spddJsUnit'",
        TextView.class);
    target.spddJp = Utils.findRequiredViewAsType(source, R.id.spdd_jp, "field 'spddJp'",
        TextView.class);
    target.spddJpUnit = Utils.findRequiredViewAsType(source, R.id.spdd_jp_unit, "field 'spddJpUnit'",
        TextView.class);
    target.spddCal = Utils.findRequiredViewAsType(source, R.id.spdd_cal, "field 'spddCal'",
        TextView.class);
    target.spddPsPj = Utils.findRequiredViewAsType(source, R.id.spdd_ps_pj, "field 'spddPsPj'",
        TextView.class);
    target.spddPsZk = Utils.findRequiredViewAsType(source, R.id.spdd_ps_zk, "field 'spddPsZk'",
        TextView.class);
    target.spddPschart = Utils.findRequiredViewAsType(source, R.id.spdd_pschart, "field 'spddPschart'",
        LineChart.class);
    target.spddSpeedPj = Utils.findRequiredViewAsType(source, R.id.spdd_speed_pj, "field 'spddSpeedPj'",
        TextView.class);
    target.spddSpeedZk = Utils.findRequiredViewAsType(source, R.id.spdd_speed_zk, "field 'spddSpeedZk'",
        TextView.class);
    target.spddSpeedchart = Utils.findRequiredViewAsType(source, R.id.spdd_speedchart,
        "field 'spddSpeedchart'", LineChart.class);
    target.spddJpUnit1 = Utils.findRequiredViewAsType(source, R.id.spdd_jp_unit1, "field 'spddJpUnit1'",
        TextView.class);
    target.spddJpUnit2 = Utils.findRequiredViewAsType(source, R.id.spdd_jp_unit2, "field 'spddJpUnit2'",
        TextView.class);
    target.spddJpPj = Utils.findRequiredViewAsType(source, R.id.spdd_jp_pj, "field 'spddJpPj'",
        TextView.class);
    target.spddJpZk = Utils.findRequiredViewAsType(source, R.id.spdd_jp_zk, "field 'spddJpZk'",
        TextView.class);
    target.spddJpchart = Utils.findRequiredViewAsType(source, R.id.spdd_jpchart, "field 'spddJpchart'",
        LineChart.class);
    target.spddWyjxTime = Utils.findRequiredViewAsType(source, R.id.spdd_wyjx_time, "field 'spddWyjxTime'",
        TextView.class);
    target.spddWyjxPb = Utils.findRequiredViewAsType(source, R.id.spdd_wyjx_pb, "field 'spddWyjxPb'",
        ProgressBar.class);
    target.spddWyjxP = Utils.findRequiredViewAsType(source, R.id.spdd_wyjx_p, "field 'spddWyjxP'",
        TextView.class);
    target.spddLlqhTime = Utils.findRequiredViewAsType(source, R.id.spdd_llqh_time, "field 'spddLlqhTime'",
        TextView.class);
    target.spddLlqhPb = Utils.findRequiredViewAsType(source, R.id.spdd_llqh_pb, "field 'spddLlqhPb'",
        ProgressBar.class);
    target.spddLlqhP = Utils.findRequiredViewAsType(source, R.id.spdd_llqh_p, "field 'spddLlqhP'",
        TextView.class);
    target.spddXfqhTime = Utils.findRequiredViewAsType(source, R.id.spdd_xfqh_time, "field 'spddXfqhTime'",
        TextView.class);
    target.spddXfqhPb = Utils.findRequiredViewAsType(source, R.id.spdd_xfqh_pb, "field 'spddXfqhPb'",
        ProgressBar.class);
    target.spddXfqhP = Utils.findRequiredViewAsType(source, R.id.spdd_xfqh_p, "field 'spddXfqhP'",
        TextView.class);
    target.spddZfrsTime = Utils.findRequiredViewAsType(source, R.id.spdd_zfrs_time, "field 'spddZfrsTime'",
        TextView.class);
    target.spddZfrsPb = Utils.findRequiredViewAsType(source, R.id.spdd_zfrs_pb, "field 'spddZfrsPb'",
        ProgressBar.class);
    target.spddZfrsP = Utils.findRequiredViewAsType(source, R.id.spdd_zfrs_p, "field 'spddZfrsP'",
        TextView.class);
    target.spddRsfsTime = Utils.findRequiredViewAsType(source, R.id.spdd_rsfs_time, "field 'spddRsfsTime'",
        TextView.class);
    target.spddRsfsPb = Utils.findRequiredViewAsType(source, R.id.spdd_rsfs_pb, "field 'spddRsfsPb'",
        ProgressBar.class);
    target.spddRsfsP = Utils.findRequiredViewAsType(source, R.id.spdd_rsfs_p, "field 'spddRsfsP'",
        TextView.class);
    // The description names both the field and the method, so a missing view's error reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.spdd_finish, "field 'spddFinish' and method 'onViewClicked'");
    target.spddFinish = Utils.castView(view, R.id.spdd_finish, "field 'spddFinish'",
        ImageView.class);
    spddFinishView = view;
    // DebouncingOnClickListener drops further debounced clicks until the main thread has finished
    // handling the current one. A double tap on finish or share therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // finish, share and share_btn all go to the same onViewClicked. It receives the clicked
        // view, so it can only tell them apart by that view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spdd_share, "field 'spddShare' and method 'onViewClicked'");
    target.spddShare = Utils.castView(view, R.id.spdd_share, "field 'spddShare'",
        TextView.class);
    spddShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spddBfUnit1 = Utils.findRequiredViewAsType(source, R.id.spdd_bf_unit1, "field 'spddBfUnit1'",
        TextView.class);
    target.spddBfUnit2 = Utils.findRequiredViewAsType(source, R.id.spdd_bf_unit2, "field 'spddBfUnit2'",
        TextView.class);
    target.tv_8km_tip = Utils.findRequiredViewAsType(source, R.id.tv_8km_tip, "field 'tv_8km_tip'",
        TextView.class);
    target.spddBfLl = Utils.findRequiredViewAsType(source, R.id.spdd_bf_ll, "field 'spddBfLl'",
        LinearLayout.class);
    target.spddCalLl = Utils.findRequiredViewAsType(source, R.id.spdd_cal_ll, "field 'spddCalLl'",
        LinearLayout.class);
    target.rv_speed = Utils.findRequiredViewAsType(source, R.id.rv_speed, "field 'rv_speed'",
        RecyclerView.class);
    // share_btn has no field on the activity and only its listener is bound, so shareBtnView is
    // the only reference this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onViewClicked'");
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor bound. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  public void unbind() {
    SportDoneDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any field, so a repeated call fails at the check above instead of
    // running the cleanup again.
    this.target = null;

    // Nulling every field drops the activity's references to the views of its layout.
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
    target.spddPsPj = null;
    target.spddPsZk = null;
    target.spddPschart = null;
    target.spddSpeedPj = null;
    target.spddSpeedZk = null;
    target.spddSpeedchart = null;
    target.spddJpUnit1 = null;
    target.spddJpUnit2 = null;
    target.spddJpPj = null;
    target.spddJpZk = null;
    target.spddJpchart = null;
    target.spddWyjxTime = null;
    target.spddWyjxPb = null;
    target.spddWyjxP = null;
    target.spddLlqhTime = null;
    target.spddLlqhPb = null;
    target.spddLlqhP = null;
    target.spddXfqhTime = null;
    target.spddXfqhPb = null;
    target.spddXfqhP = null;
    target.spddZfrsTime = null;
    target.spddZfrsPb = null;
    target.spddZfrsP = null;
    target.spddRsfsTime = null;
    target.spddRsfsPb = null;
    target.spddRsfsP = null;
    target.spddFinish = null;
    target.spddShare = null;
    target.spddBfUnit1 = null;
    target.spddBfUnit2 = null;
    target.tv_8km_tip = null;
    target.spddBfLl = null;
    target.spddCalLl = null;
    target.rv_speed = null;

    // Listeners are removed through the stored views because fields such as spddFinish were just
    // nulled, and share_btn never had a field.
    spddFinishView.setOnClickListener(null);
    spddFinishView = null;
    spddShareView.setOnClickListener(null);
    spddShareView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;

    // Base cleanup runs last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
