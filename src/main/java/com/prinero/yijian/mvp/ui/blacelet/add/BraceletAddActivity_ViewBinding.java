/*
 * Connects BraceletAddActivity's fields to the views of its layout and routes the back button's
 * clicks to onViewClicked. unbind reverses both steps so the activity no longer holds its views.
 * The one-argument constructor searches the activity's window decor view.
 */
package com.prinero.yijian.mvp.ui.blacelet.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.widget.WaveView;

public class BraceletAddActivity_ViewBinding implements Unbinder {
  private BraceletAddActivity target;

  private View tvBackView;

  @UiThread
  public BraceletAddActivity_ViewBinding(BraceletAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletAddActivity_ViewBinding(final BraceletAddActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or has the wrong view type, so every
    // bound field is non-null once the constructor returns.
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveView'", WaveView.class);
    target.ll_bot_tip = Utils.findRequiredViewAsType(source, R.id.ll_bot_tip, "field 'll_bot_tip'", LinearLayout.class);
    target.iv_dialog_loading = Utils.findRequiredViewAsType(source, R.id.iv_dialog_loading, "field 'iv_dialog_loading'", ImageView.class);
    target.iv_dialog_complete = Utils.findRequiredViewAsType(source, R.id.iv_dialog_complete, "field 'iv_dialog_complete'", ImageView.class);
    target.tv_tip_bottom = Utils.findRequiredViewAsType(source, R.id.tv_tip_bottom, "field 'tv_tip_bottom'", TextView.class);
    target.iv_signal = Utils.findRequiredViewAsType(source, R.id.iv_signal, "field 'iv_signal'", ImageView.class);
    // tv_back is looked up once, then cast for the field and also kept in tvBackView, so unbind
    // can remove the click listener later.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onViewClicked'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so one
    // double tap does not call finish twice.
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
    BraceletAddActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaveView = null;
    target.ll_bot_tip = null;
    target.iv_dialog_loading = null;
    target.iv_dialog_complete = null;
    target.tv_tip_bottom = null;
    target.iv_signal = null;
    target.tv_back = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by the
    // view.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
