/*
 * Wires the two views of HuaWeiBraceletMainActivity by id and releases them. The one-argument
 * constructor searches the window's decor view, and unbind nulls both fields.
 */
package com.prinero.yijian.mvp.ui.blacelet.huaweishouhuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.widget.HuaWeiBottomTabBlsceletLayout;

public class HuaWeiBraceletMainActivity_ViewBinding implements Unbinder {
  private HuaWeiBraceletMainActivity target;

  @UiThread
  public HuaWeiBraceletMainActivity_ViewBinding(HuaWeiBraceletMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuaWeiBraceletMainActivity_ViewBinding(HuaWeiBraceletMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // the layout or the view has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mBottomTabLy = Utils.findRequiredViewAsType(source, R.id.bottom_tl, "field 'mBottomTabLy'", HuaWeiBottomTabBlsceletLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuaWeiBraceletMainActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mBottomTabLy = null;
  }
}
