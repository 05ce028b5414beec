/*
 * Binds the settings fragment's layout to its fields and its click handler, in the form
 * ButterKnife uses for @BindView and @OnClick. The constructor looks up each required view, stores
 * the eight that have fields on the target, and attaches a DebouncingOnClickListener to all
 * fourteen clickable views, each forwarding to onViewClicked. It keeps its own reference to every
 * clickable view so that unbind can detach those listeners and clear the target's fields
 * afterwards.
 */
package com.prinero.yijian.mvp.ui.blacelet.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.main.view.BraceletSetItemLayout;

public class SetBraceletFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SetBraceletFragment target;

  /**
   * Each *ClickView field holds a clicked view so unbind can remove its listener; items 6 to 9, 11
   * and 12 and tv_submit are held only here, because the fragment has no field for them.
   */
  private View bslItem1ClickView;

  private View bslItem2ClickView;

  private View bslItem3ClickView;

  private View bslItem4ClickView;

  private View bslItem5ClickView;

  private View bslItem10ClickView;

  private View bslItem13ClickView;

  private View tvSubmitClickView;

  private View bslItem6ClickView;

  private View bslItem7ClickView;

  private View bslItem8ClickView;

  private View bslItem9ClickView;

  private View bslItem11ClickView;

  private View bslItem12ClickView;

  /**
   * Must run on the UI thread with a view tree that contains every id below; findRequiredView
   * fails with an error naming the field or method when one is missing.
   */
  @UiThread
  public SetBraceletFragment_ViewBinding(final SetBraceletFragment target, View source) {
    this.target = target;

    View view;
    // tv_battery is only bound, not made clickable.
    target.tv_battery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tv_battery'", TextView.class);
    // One view object serves as both field value and click source: it is found once, cast to
    // BraceletSetItemLayout for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.bsl_item1, "field 'bsl_item1' and method 'onViewClicked'");
    target.bsl_item1 = Utils.castView(view, R.id.bsl_item1, "field 'bsl_item1'", BraceletSetItemLayout.class);
    bslItem1ClickView = view;
    // The debouncing listener ignores a tap that follows another too quickly and hands the rest to
    // onViewClicked, which then applies its own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bsl_item2, "field 'bsl_item2' and method 'onViewClicked'");
    target.bsl_item2 = Utils.castView(view, R.id.bsl_item2, "field 'bsl_item2'", BraceletSetItemLayout.class);
    bslItem2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bsl_item3, "field 'bsl_item3' and method 'onViewClicked'");
    target.bsl_item3 = Utils.castView(view, R.id.bsl_item3, "field 'bsl_item3'", BraceletSetItemLayout.class);
    bslItem3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bsl_item4, "field 'bsl_item4' and method 'onViewClicked'");
    target.bsl_item4 = Utils.castView(view, R.id.bsl_item4, "field 'bsl_item4'", BraceletSetItemLayout.class);
    bslItem4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bsl_item5, "field 'bsl_item5' and method 'onViewClicked'");
    target.bsl_item5 = Utils.castView(view, R.id.bsl_item5, "field 'bsl_item5'", BraceletSetItemLayout.class);
    bslItem5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bsl_item10, "field 'bsl_item10' and method 'onViewClicked'");
    target.bsl_item10 = Utils.castView(view, R.id.bsl_item10, "field 'bsl_item10'", BraceletSetItemLayout.class);
    bslItem10ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bsl_item13, "field 'bsl_item13' and method 'onViewClicked'");
    target.bsl_item13 = Utils.castView(view, R.id.bsl_item13, "field 'bsl_item13'", BraceletSetItemLayout.class);
    bslItem13ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views have no target field, so each is only found, kept here and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bsl_item6, "method 'onViewClicked'");
    bslItem6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bsl_item7, "method 'onViewClicked'");
    bslItem7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bsl_item8, "method 'onViewClicked'");
    bslItem8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bsl_item9, "method 'onViewClicked'");
    bslItem9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bsl_item11, "method 'onViewClicked'");
    bslItem11ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bsl_item12, "method 'onViewClicked'");
    bslItem12ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Called once per binding when the fragment's view is torn down; a second call throws because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetBraceletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else is cleared, and the local copy is used for the
    // remaining steps.
    this.target = null;

    // Nulling the fragment's fields stops it from holding the old view tree; code that touches
    // these fields after unbind sees null.
    target.tv_battery = null;
    target.bsl_item1 = null;
    target.bsl_item2 = null;
    target.bsl_item3 = null;
    target.bsl_item4 = null;
    target.bsl_item5 = null;
    target.bsl_item10 = null;
    target.bsl_item13 = null;

    // Removing each listener drops the view's link back to the fragment through the anonymous
    // listener, and then the reference kept here is dropped as well.
    bslItem1ClickView.setOnClickListener(null);
    bslItem1ClickView = null;
    bslItem2ClickView.setOnClickListener(null);
    bslItem2ClickView = null;
    bslItem3ClickView.setOnClickListener(null);
    bslItem3ClickView = null;
    bslItem4ClickView.setOnClickListener(null);
    bslItem4ClickView = null;
    bslItem5ClickView.setOnClickListener(null);
    bslItem5ClickView = null;
    bslItem10ClickView.setOnClickListener(null);
    bslItem10ClickView = null;
    bslItem13ClickView.setOnClickListener(null);
    bslItem13ClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    bslItem6ClickView.setOnClickListener(null);
    bslItem6ClickView = null;
    bslItem7ClickView.setOnClickListener(null);
    bslItem7ClickView = null;
    bslItem8ClickView.setOnClickListener(null);
    bslItem8ClickView = null;
    bslItem9ClickView.setOnClickListener(null);
    bslItem9ClickView = null;
    bslItem11ClickView.setOnClickListener(null);
    bslItem11ClickView = null;
    bslItem12ClickView.setOnClickListener(null);
    bslItem12ClickView = null;
  }
}
