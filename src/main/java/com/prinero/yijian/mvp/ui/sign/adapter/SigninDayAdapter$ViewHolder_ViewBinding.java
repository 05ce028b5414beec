/*
 * Binds the four views of one sign-in day cell to the holder's fields by resource id, and unbind
 * later clears them. Each lookup fails at construction if its view is missing from the item layout
 * or is of another type.
 */
package com.prinero.yijian.mvp.ui.sign.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class SigninDayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SigninDayAdapter.ViewHolder target;

  @UiThread
  public SigninDayAdapter$ViewHolder_ViewBinding(SigninDayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemLayoutLl = Utils.findRequiredViewAsType(source, R.id.item_layout_ll, "field 'itemLayoutLl'", LinearLayout.class);
    target.mItemDayTv = Utils.findRequiredViewAsType(source, R.id.item_day_tv, "field 'mItemDayTv'", TextView.class);
    target.mItemIconIv = Utils.findRequiredViewAsType(source, R.id.item_icon_iv, "field 'mItemIconIv'", ImageView.class);
    target.mItemCoinTv = Utils.findRequiredViewAsType(source, R.id.item_coin_tv, "field 'mItemCoinTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SigninDayAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled after target is cleared, so the holder no longer points at the item
    // views.
    target.itemLayoutLl = null;
    target.mItemDayTv = null;
    target.mItemIconIv = null;
    target.mItemCoinTv = null;
  }
}
