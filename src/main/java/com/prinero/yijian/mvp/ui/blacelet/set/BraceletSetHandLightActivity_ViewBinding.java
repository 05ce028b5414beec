/*
 * Assigns the activity's title text and switch row to its fields from views found by id, and
 * clears them on unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set.
 */
package com.prinero.yijian.mvp.ui.blacelet.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.main.view.BraceletSetItemLayout;

public class BraceletSetHandLightActivity_ViewBinding implements Unbinder {
  private BraceletSetHandLightActivity target;

  @UiThread
  public BraceletSetHandLightActivity_ViewBinding(BraceletSetHandLightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletSetHandLightActivity_ViewBinding(BraceletSetHandLightActivity target, View source) {
    this.target = target;

    // The quoted field description appears in the error raised when the id is missing or its view
    // has another type.
    target.tv_bracelet_title = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_title, "field 'tv_bracelet_title'", TextView.class);
    target.bsl_item1 = Utils.findRequiredViewAsType(source, R.id.bsl_item1, "field 'bsl_item1'", BraceletSetItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BraceletSetHandLightActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bracelet_title = null;
    target.bsl_item1 = null;
  }
}
