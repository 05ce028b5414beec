/*
 * Wires the bracelet home fragment's layout to its fields and click handling with ButterKnife
 * helpers. The constructor looks up each required view in the source hierarchy and stores typed
 * ones on the fragment. It attaches a debouncing listener that forwards every click to the
 * fragment's single onViewClicked method, which must tell views apart by id. Clickable views are
 * also kept in private fields so unbind can detach their listeners later. After unbind the
 * fragment's view fields are null, and a second call throws.
 */
package com.prinero.yijian.mvp.ui.blacelet.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prinero.yijian.R;

public class HomeBraceletFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; unbind sets it to null and uses that to detect a
   * repeated call.
   */
  private HomeBraceletFragment target;

  /**
   * Each private View field below holds one clickable view only so unbind can remove its listener;
   * views bound without a click handler get no such field.
   */
  private View view2131297102;

  private View view2131297099;

  private View view2131298543;

  private View view2131298412;

  private View view2131297317;

  private View view2131297320;

  private View view2131297321;

  private View view2131297322;

  private View view2131298691;

  private View view2131297316;

  /**
   * Must run on the main thread, with source being the view tree that holds these ids; any missing
   * id makes findRequiredView throw IllegalStateException, naming the field or method from the
   * description string, so the layout must contain every id used here.
   */
  @UiThread
  public HomeBraceletFragment_ViewBinding(final HomeBraceletFragment target, View source) {
    this.target = target;

    View view;
    // The four header views need both a typed field on the fragment and a click listener, so each
    // found view is cast, stored on the fragment, kept here and wired.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131297102 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's posted reset
    // runs on the main thread, so a quick double tap calls onViewClicked once; the flag is shared
    // by all such listeners, so a tap on another view in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the fragment's shared handler branch on the clicked view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_linked_device, "field 'tv_no_linked_device' and method 'onViewClicked'");
    target.tv_no_linked_device = Utils.castView(view, R.id.tv_no_linked_device, "field 'tv_no_linked_device'", TextView.class);
    view2131298543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_sport, "field 'tv_go_sport' and method 'onViewClicked'");
    target.tv_go_sport = Utils.castView(view, R.id.tv_go_sport, "field 'tv_go_sport'", TextView.class);
    view2131298412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only read or updated by the fragment, never given a listener here, so they
    // are found and cast in one step and need no private field.
    target.ll_linking = Utils.findRequiredViewAsType(source, R.id.ll_linking, "field 'll_linking'", LinearLayout.class);
    target.tv_data_sync = Utils.findRequiredViewAsType(source, R.id.tv_data_sync, "field 'tv_data_sync'", TextView.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    target.tv_item_desc1 = Utils.findRequiredViewAsType(source, R.id.tv_item_desc1, "field 'tv_item_desc1'", TextView.class);
    target.tv_item_desc_small1 = Utils.findRequiredViewAsType(source, R.id.tv_item_desc_small1, "field 'tv_item_desc_small1'", TextView.class);
    target.tv_item_desc2 = Utils.findRequiredViewAsType(source, R.id.tv_item_desc2, "field 'tv_item_desc2'", TextView.class);
    target.tv_item_desc_small2 = Utils.findRequiredViewAsType(source, R.id.tv_item_desc_small2, "field 'tv_item_desc_small2'", TextView.class);
    target.tv_item_desc3 = Utils.findRequiredViewAsType(source, R.id.tv_item_desc3, "field 'tv_item_desc3'", TextView.class);
    target.tv_item_desc_small3 = Utils.findRequiredViewAsType(source, R.id.tv_item_desc_small3, "field 'tv_item_desc_small3'", TextView.class);
    target.tv_item_desc4 = Utils.findRequiredViewAsType(source, R.id.tv_item_desc4, "field 'tv_item_desc4'", TextView.class);
    target.tv_item_desc_small41 = Utils.findRequiredViewAsType(source, R.id.tv_item_desc_small41, "field 'tv_item_desc_small41'", TextView.class);
    target.tv_item_desc_small42 = Utils.findRequiredViewAsType(source, R.id.tv_item_desc_small42, "field 'tv_item_desc_small42'", TextView.class);
    target.tv_item_desc_small43 = Utils.findRequiredViewAsType(source, R.id.tv_item_desc_small43, "field 'tv_item_desc_small43'", TextView.class);
    target.tv_item_desc5 = Utils.findRequiredViewAsType(source, R.id.tv_item_desc5, "field 'tv_item_desc5'", TextView.class);
    target.tv_item_desc_small5 = Utils.findRequiredViewAsType(source, R.id.tv_item_desc_small5, "field 'tv_item_desc_small5'", TextView.class);
    target.tv_item_desc6 = Utils.findRequiredViewAsType(source, R.id.tv_item_desc6, "field 'tv_item_desc6'", TextView.class);
    target.tv_item_desc_small6 = Utils.findRequiredViewAsType(source, R.id.tv_item_desc_small6, "field 'tv_item_desc_small6'", TextView.class);
    target.tv_item_heart_value = Utils.findRequiredViewAsType(source, R.id.tv_item_heart_value, "field 'tv_item_heart_value'", TextView.class);
    target.iv_item_heart = Utils.findRequiredViewAsType(source, R.id.iv_item_heart, "field 'iv_item_heart'", ImageView.class);
    // The refresh layout is looked up under the id smarts but stored as mSmartRefreshLayout; the
    // description string carries the field name for the error message.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smarts, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The remaining clickable views have no fragment field: they are found only to attach a
    // listener, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_item1, "method 'onViewClicked'");
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item4, "method 'onViewClicked'");
    view2131297320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item5, "method 'onViewClicked'");
    view2131297321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item6, "method 'onViewClicked'");
    view2131297322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sync_sleep, "method 'onViewClicked'");
    view2131298691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item0_bt, "method 'onViewClicked'");
    view2131297316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled first, so the null check catches a
    // second call before any view is touched; that call throws instead of reaching nulled fields.
    HomeBraceletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view hierarchy; afterwards any
    // fragment code reading them sees null.
    target.iv_back = null;
    target.iv_add = null;
    target.tv_no_linked_device = null;
    target.tv_go_sport = null;
    target.ll_linking = null;
    target.tv_data_sync = null;
    target.pb_loading = null;
    target.tv_item_desc1 = null;
    target.tv_item_desc_small1 = null;
    target.tv_item_desc2 = null;
    target.tv_item_desc_small2 = null;
    target.tv_item_desc3 = null;
    target.tv_item_desc_small3 = null;
    target.tv_item_desc4 = null;
    target.tv_item_desc_small41 = null;
    target.tv_item_desc_small42 = null;
    target.tv_item_desc_small43 = null;
    target.tv_item_desc5 = null;
    target.tv_item_desc_small5 = null;
    target.tv_item_desc6 = null;
    target.tv_item_desc_small6 = null;
    target.tv_item_heart_value = null;
    target.iv_item_heart = null;
    target.mSmartRefreshLayout = null;

    // Listeners are removed before each reference is dropped, because each anonymous listener
    // holds the fragment and a view still alive elsewhere would otherwise keep it reachable.
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131298543.setOnClickListener(null);
    view2131298543 = null;
    view2131298412.setOnClickListener(null);
    view2131298412 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    view2131297320.setOnClickListener(null);
    view2131297320 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131298691.setOnClickListener(null);
    view2131298691 = null;
    view2131297316.setOnClickListener(null);
    view2131297316 = null;
  }
}
