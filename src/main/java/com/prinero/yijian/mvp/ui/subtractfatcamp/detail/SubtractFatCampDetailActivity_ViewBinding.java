/*
 * Binds the detail activity's five views to its fields by resource id and clears them on unbind.
 * Each lookup fails if its view is missing or of another type.
 */
package com.prinero.yijian.mvp.ui.subtractfatcamp.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl7.player.media.IjkPlayerView;
import com.prinero.yijian.R;

public class SubtractFatCampDetailActivity_ViewBinding implements Unbinder {
  private SubtractFatCampDetailActivity target;

  @UiThread
  public SubtractFatCampDetailActivity_ViewBinding(SubtractFatCampDetailActivity target) {
    // With no source view given, lookups start from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubtractFatCampDetailActivity_ViewBinding(SubtractFatCampDetailActivity target,
      View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", IjkPlayerView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", LinearLayout.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitBtn'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.sfc_title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubtractFatCampDetailActivity target = this.target;
    // Unbinding twice throws, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code running later must not touch them.
    target.videoPlayer = null;
    target.mBottomBar = null;
    target.mSubmitBtn = null;
    target.mScrollView = null;
    target.mTitleTv = null;
  }
}
