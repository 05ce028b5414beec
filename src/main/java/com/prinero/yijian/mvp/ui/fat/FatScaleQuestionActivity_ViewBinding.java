/*
 * Assigns the activity's mWebView from the view with id webView inside a source view, and clears
 * it on unbind. The one-argument constructor searches the window's decor view, so the layout must
 * already be set.
 */
package com.prinero.yijian.mvp.ui.fat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.tencent.smtt.sdk.WebView;

public class FatScaleQuestionActivity_ViewBinding implements Unbinder {
  private FatScaleQuestionActivity target;

  @UiThread
  public FatScaleQuestionActivity_ViewBinding(FatScaleQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FatScaleQuestionActivity_ViewBinding(FatScaleQuestionActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FatScaleQuestionActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
