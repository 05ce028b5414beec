/*
 * Wires BraceletSetAllSitActivity's title, four setting rows and the click handler for the start
 * and end time rows, and releases them on unbind. The one-argument constructor looks views up from
 * the activity's decor view, and each lookup throws when a required view is missing or has the
 * wrong type.
 */
package com.prinero.yijian.mvp.ui.blacelet.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.main.view.BraceletSetItemLayout;

public class BraceletSetAllSitActivity_ViewBinding implements Unbinder {
  private BraceletSetAllSitActivity target;

  private View view2131296415;

  private View view2131296416;

  @UiThread
  public BraceletSetAllSitActivity_ViewBinding(BraceletSetAllSitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraceletSetAllSitActivity_ViewBinding(final BraceletSetAllSitActivity target, View source) {
    this.target = target;

    View view;
    target.tv_bracelet_title = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_title, "field 'tv_bracelet_title'", TextView.class);
    target.bsl_item1 = Utils.findRequiredViewAsType(source, R.id.bsl_item1, "field 'bsl_item1'", BraceletSetItemLayout.class);
    // bsl_item2 and bsl_item3 are both fields and click targets, so each view is also kept in its
    // own field so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.bsl_item2, "field 'bsl_item2' and method 'onViewClicked'");
    target.bsl_item2 = Utils.castView(view, R.id.bsl_item2, "field 'bsl_item2'", BraceletSetItemLayout.class);
    view2131296415 = view;
    // Clicks are debounced before reaching onViewClicked, which tells the two rows apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bsl_item3, "field 'bsl_item3' and method 'onViewClicked'");
    target.bsl_item3 = Utils.castView(view, R.id.bsl_item3, "field 'bsl_item3'", BraceletSetItemLayout.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bsl_item4 = Utils.findRequiredViewAsType(source, R.id.bsl_item4, "field 'bsl_item4'", BraceletSetItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BraceletSetAllSitActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bracelet_title = null;
    target.bsl_item1 = null;
    target.bsl_item2 = null;
    target.bsl_item3 = null;
    target.bsl_item4 = null;

    // With the listeners removed, the two rows stop forwarding clicks to the released activity.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
