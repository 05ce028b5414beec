/*
 * Connects ServiceMessageAcitivity's ButterKnife fields to its layout views and routes taps on the
 * send-media icon to onViewClicked; unbind undoes both. The one-argument constructor searches the
 * activity's decor view, and the two-argument one searches the given root.
 */
package com.prinero.yijian.mvp.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class ServiceMessageAcitivity_ViewBinding implements Unbinder {
  private ServiceMessageAcitivity target;

  /**
   * Keeps the send-media view so unbind can remove its click listener.
   */
  private View view2131297197;

  @UiThread
  public ServiceMessageAcitivity_ViewBinding(ServiceMessageAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceMessageAcitivity_ViewBinding(final ServiceMessageAcitivity target, View source) {
    this.target = target;

    View view;
    target.mSearchInputEt = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mSearchInputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_send_img_video, "field 'iv_send_img_video' and method 'onViewClicked'");
    target.iv_send_img_video = Utils.castView(view, R.id.iv_send_img_video, "field 'iv_send_img_video'", ImageView.class);
    view2131297197 = view;
    // The debouncing listener drops a tap that comes right after one it already handled, so a
    // quick double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceMessageAcitivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchInputEt = null;
    target.iv_send_img_video = null;

    view2131297197.setOnClickListener(null);
    view2131297197 = null;
  }
}
