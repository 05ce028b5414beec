/*
 * Finds the three views of `BindSuccessActivity` in a source view, casts them and assigns them to
 * the activity's fields, then clears those fields again in `unbind`. The single-argument
 * constructor uses the activity window's decor view as the source. `findRequiredViewAsType` throws
 * if a view is missing or has the wrong type. The base binding handles views declared by
 * `BaseActivity`.
 */
package com.prinero.yijian.mvp.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity_ViewBinding;

public class BindSuccessActivity_ViewBinding extends BaseActivity_ViewBinding{
  private BindSuccessActivity target;

  @UiThread
  public BindSuccessActivity_ViewBinding(BindSuccessActivity target) {
    // The window's decor view is used as the source, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindSuccessActivity_ViewBinding(BindSuccessActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
    target.mBt = Utils.findRequiredViewAsType(source, R.id.bind_success_bt, "field 'mBt'", Button.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.bind_success_txt, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    BindSuccessActivity target = this.target;
    // A second `unbind` call finds `target` already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLl = null;
    target.mBt = null;
    target.text = null;

    // The fields are cleared before delegating to the base class.
    super.unbind();
  }
}
