/*
 * Looks up the activity's video player view by id under the given root and stores it in
 * video_play; unbind clears the field. The one-argument constructor uses the activity's decor view
 * as the root.
 */
package com.prinero.yijian.mvp.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.prinero.yijian.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    // The lookup is required, so a layout without this id fails here instead of leaving the field
    // null.
    target.video_play = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'video_play'", JzvdStd.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_play = null;
  }
}
