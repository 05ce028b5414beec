/*
 * Binds the views of VideoPlayerNewActivity's layout to its fields and later clears them. The
 * constructor looks up each view by resource id and assigns it to the matching field of the
 * activity. unbind sets every one of those fields back to null and drops the reference to the
 * activity. A binding can be unbound only once, so a second unbind call fails instead of silently
 * doing nothing.
 */
package com.prinero.yijian.mvp.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.video.view.VideoPlayerMvView;
import com.prinero.yijian.view.course.VideoUserTopListView;
import com.prinero.yijian.view.video.player.player.CVideoPlayerView;

import master.flame.danmaku.ui.widget.DanmakuView;

public class VideoPlayerNewActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind and null afterwards, which is how unbind detects a
   * repeated call.
   */
  private VideoPlayerNewActivity target;

  @UiThread
  public VideoPlayerNewActivity_ViewBinding(VideoPlayerNewActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerNewActivity_ViewBinding(VideoPlayerNewActivity target, View source) {
    this.target = target;

    // The field name strings only label error messages. The Class argument fixes the type each
    // view is cast to; for example, videoPlayer must be a CVideoPlayerView.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'mVideoPlayer'", CVideoPlayerView.class);
    target.mBackTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'mBackTv'", TextView.class);
    target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.danmakuView, "field 'mDanmakuView'", DanmakuView.class);
    target.mSendCommentTv = Utils.findRequiredViewAsType(source, R.id.send_comment_tv, "field 'mSendCommentTv'", TextView.class);
    target.mVideoUserTopContainer = Utils.findRequiredViewAsType(source, R.id.video_user_top_container, "field 'mVideoUserTopContainer'", VideoUserTopListView.class);
    // These two containers must be RelativeLayout in the layout, since that is the type checked
    // here.
    target.mVideoPlayerHeaderLl = Utils.findRequiredViewAsType(source, R.id.video_player_header_ll, "field 'mVideoPlayerHeaderLl'", RelativeLayout.class);
    target.mVideoPlayerFooterLl = Utils.findRequiredViewAsType(source, R.id.video_player_footer_ll, "field 'mVideoPlayerFooterLl'", RelativeLayout.class);
    target.mPlayerStartBtn = Utils.findRequiredViewAsType(source, R.id.player_start_btn, "field 'mPlayerStartBtn'", ImageButton.class);
    target.mToupingBtn = Utils.findRequiredViewAsType(source, R.id.touping_btn, "field 'mToupingBtn'", ImageButton.class);
    target.mDanmuBtn = Utils.findRequiredViewAsType(source, R.id.danmu_btn, "field 'mDanmuBtn'", ImageButton.class);
    target.mVideoPlayerConnectMvView = Utils.findRequiredViewAsType(source, R.id.video_player_connect_mv_view, "field 'mVideoPlayerConnectMvView'", VideoPlayerMvView.class);
    target.mSuggestedSpeedTv = Utils.findRequiredViewAsType(source, R.id.suggested_speed_tv, "field 'mSuggestedSpeedTv'", TextView.class);
    target.mPlayerSeekBar = Utils.findRequiredViewAsType(source, R.id.player_seek_bar, "field 'mPlayerSeekBar'", SeekBar.class);
    target.mPlayerDurationTv = Utils.findRequiredViewAsType(source, R.id.player_duration_tv, "field 'mPlayerDurationTv'", TextView.class);
    target.mPlayerKmTv = Utils.findRequiredViewAsType(source, R.id.player_km_tv, "field 'mPlayerKmTv'", TextView.class);
    target.mPlayerKcalTv = Utils.findRequiredViewAsType(source, R.id.player_kcal_tv, "field 'mPlayerKcalTv'", TextView.class);
    target.mPlayerSpeedTv = Utils.findRequiredViewAsType(source, R.id.player_speed_tv, "field 'mPlayerSpeedTv'", TextView.class);
    target.mPlayerHeartTv = Utils.findRequiredViewAsType(source, R.id.player_heart_tv, "field 'mPlayerHeartTv'", TextView.class);
    target.mVideoPlayLoadingProgress = Utils.findRequiredViewAsType(source, R.id.video_play_loading_progress, "field 'mVideoPlayLoadingProgress'", ProgressBar.class);
    // Each value label above (km, kcal, speed, heart) has its own unit label, bound here.
    target.mPlayerKmUnitTv = Utils.findRequiredViewAsType(source, R.id.player_km_unit_tv, "field 'mPlayerKmUnitTv'", TextView.class);
    target.mPlayerKcalUnitTv = Utils.findRequiredViewAsType(source, R.id.player_kcal_unit_tv, "field 'mPlayerKcalUnitTv'", TextView.class);
    target.mPlayerSpeedUnitTv = Utils.findRequiredViewAsType(source, R.id.player_speed_unit_tv, "field 'mPlayerSpeedUnitTv'", TextView.class);
    target.mPlayerHeartUnitTv = Utils.findRequiredViewAsType(source, R.id.player_heart_unit_tv, "field 'mPlayerHeartUnitTv'", TextView.class);
    target.mDeviceDisconnectTv = Utils.findRequiredViewAsType(source, R.id.device_disconnect_tv, "field 'mDeviceDisconnectTv'", TextView.class);
    target.mDeviceConnectTipCloseBtn = Utils.findRequiredViewAsType(source, R.id.device_connect_tip_close_btn, "field 'mDeviceConnectTipCloseBtn'", ImageButton.class);
    target.mDeviceDisconnectLl = Utils.findRequiredViewAsType(source, R.id.device_disconnect_ll, "field 'mDeviceDisconnectLl'", LinearLayout.class);
  }

  /**
   * Subclass overrides must call this so that the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerNewActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException rather than
    // repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, and the local copy is used for the
    // rest of the method.
    this.target = null;

    // After these assignments the activity holds none of the bound views, so code reading these
    // fields later gets null.
    target.mVideoPlayer = null;
    target.mBackTv = null;
    target.mDanmakuView = null;
    target.mSendCommentTv = null;
    target.mVideoUserTopContainer = null;
    target.mVideoPlayerHeaderLl = null;
    target.mVideoPlayerFooterLl = null;
    target.mPlayerStartBtn = null;
    target.mToupingBtn = null;
    target.mDanmuBtn = null;
    target.mVideoPlayerConnectMvView = null;
    target.mSuggestedSpeedTv = null;
    target.mPlayerSeekBar = null;
    target.mPlayerDurationTv = null;
    target.mPlayerKmTv = null;
    target.mPlayerKcalTv = null;
    target.mPlayerSpeedTv = null;
    target.mPlayerHeartTv = null;
    target.mVideoPlayLoadingProgress = null;
    target.mPlayerKmUnitTv = null;
    target.mPlayerKcalUnitTv = null;
    target.mPlayerSpeedUnitTv = null;
    target.mPlayerHeartUnitTv = null;
    target.mDeviceDisconnectTv = null;
    target.mDeviceConnectTipCloseBtn = null;
    target.mDeviceDisconnectLl = null;
  }
}
