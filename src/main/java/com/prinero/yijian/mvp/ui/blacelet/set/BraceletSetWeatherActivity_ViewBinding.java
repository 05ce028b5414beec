/*
 * Binds the weather screen's title text and its two rows to the activity's fields by id, and
 * releases them on unbind. The one-argument form searches the window's decor view. unbind nulls
 * target before the fields, so it works only once and a repeated call throws
 * IllegalStateException.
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

public class BraceletSetWeatherActivity_ViewBinding implements Unbinder {
  private BraceletSetWeatherActivity target;

  @UiThread
  public BraceletSetWeatherActivity_ViewBinding(BraceletSetWeatherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletSetWeatherActivity_ViewBinding(BraceletSetWeatherActivity target, View source) {
    this.target = target;

    // Each lookup puts the quoted field text in its error if the id is absent or its view is not
    // of the expected class.
    target.tv_bracelet_title = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_title, "field 'tv_bracelet_title'", TextView.class);
    target.bsl_item1 = Utils.findRequiredViewAsType(source, R.id.bsl_item1, "field 'bsl_item1'", BraceletSetItemLayout.class);
    target.bsl_item2 = Utils.findRequiredViewAsType(source, R.id.bsl_item2, "field 'bsl_item2'", BraceletSetItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BraceletSetWeatherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bracelet_title = null;
    target.bsl_item1 = null;
    target.bsl_item2 = null;
  }
}
