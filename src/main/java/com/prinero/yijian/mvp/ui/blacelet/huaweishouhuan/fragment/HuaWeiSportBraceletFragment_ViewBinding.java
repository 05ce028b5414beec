/*
 * Attaches HuaWeiSportBraceletFragment to its views. The constructor finds the right icon, pager
 * and indicator by id with type checks, and routes debounced icon clicks to onViewClicked. unbind
 * clears these fields and the icon's listener, and throws if called twice.
 */
package com.prinero.yijian.mvp.ui.blacelet.huaweishouhuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HuaWeiSportBraceletFragment_ViewBinding implements Unbinder {
  private HuaWeiSportBraceletFragment target;

  /**
   * The icon as a plain View, kept so unbind can remove the listener, which holds the fragment.
   */
  private View ivRightView;

  @UiThread
  public HuaWeiSportBraceletFragment_ViewBinding(HuaWeiSportBraceletFragment target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", NoScrollViewPager.class);
    target.mMiIndicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'mMiIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuaWeiSportBraceletFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_right = null;
    target.mVpPager = null;
    target.mMiIndicator = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
