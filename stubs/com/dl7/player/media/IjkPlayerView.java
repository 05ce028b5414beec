// Stand-in for IjkPlayerView (com.dl7.player.media): a plain player view on android.widget.VideoView with a
// cover image and a title; a tap plays/pauses, turning the phone to landscape reports full screen.
package com.dl7.player.media;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dl7.player.listener.OnVideoControlListener;
import com.dl7.player.listener.OnVideoFullScreenListener;

/**
 * Plays through the platform VideoView rather than ijkplayer and shows no control bar, so a tap on
 * the view itself starts or pauses playback and hides the cover image on start.
 */
public class IjkPlayerView extends FrameLayout implements View.OnClickListener {

    public ImageView mPlayerThumb;
    private VideoView mVideoView;
    private TextView mTitleTv;
    private final String[] mSources = new String[5];
    private boolean mEnableOrientation;
    private boolean mFullScreen;
    private int mPausePosition;
    private OnVideoControlListener mControlListener;
    private OnVideoFullScreenListener mFullScreenListener;

    public IjkPlayerView(Context context) {
        this(context, null);
    }

    public IjkPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mPlayerThumb = new ImageView(context);
        mPlayerThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mPlayerThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleTv = new TextView(context);
        mTitleTv.setTextColor(Color.WHITE);
        addView(mTitleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setOnClickListener(this);
    }

    /**
     * Sets nothing up in this stub and only returns the view, whereas the library builds its media
     * player here.
     */
    public IjkPlayerView init() {
        return this;
    }

    public IjkPlayerView setTitle(String title) {
        mTitleTv.setText(title);
        return this;
    }

    /** 原库提示“跳到上次播放处”，本替身不记播放记录 */
    public IjkPlayerView setSkipTip(int targetPosition) {
        return this;
    }

    public IjkPlayerView enableOrientation() {
        mEnableOrientation = true;
        return this;
    }

    /** 五档清晰度的地址，setMediaQuality 选其一 */
    public IjkPlayerView setVideoSource(String smooth, String medium, String high, String superHigh, String bd) {
        mSources[0] = smooth;
        mSources[1] = medium;
        mSources[2] = high;
        mSources[3] = superHigh;
        mSources[4] = bd;
        return this;
    }

    public IjkPlayerView setMediaQuality(int quality) {
        if (mSources[quality] != null) mVideoView.setVideoPath(mSources[quality]);
        return this;
    }

    /** 本替身没有返回按钮 */
    public void setBackEnable(boolean enable) {
    }

    public void setOnVideoControlListener(OnVideoControlListener listener) {
        mControlListener = listener;
    }

    public void setOnVideoFullScreenListener(OnVideoFullScreenListener listener) {
        mFullScreenListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            if (mControlListener != null) mControlListener.pause();
        } else {
            mPlayerThumb.setVisibility(GONE);
            mVideoView.start();
            if (mControlListener != null) mControlListener.play();
        }
    }

    public void onResume() {
        if (mPausePosition > 0) mVideoView.seekTo(mPausePosition);
    }

    public void onPause() {
        mPausePosition = mVideoView.getCurrentPosition();
        mVideoView.pause();
    }

    public void onDestroy() {
        mVideoView.stopPlayback();
    }

    public void configurationChanged(Configuration newConfig) {
        if (!mEnableOrientation) return;
        mFullScreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (mFullScreenListener != null) mFullScreenListener.onFullScreen(mFullScreen);
    }

    public boolean handleVolumeKey(int keyCode) {
        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) return false;
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        am.adjustStreamVolume(AudioManager.STREAM_MUSIC, keyCode == KeyEvent.KEYCODE_VOLUME_UP
                ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        return true;
    }

    /** 全屏时返回键先退回竖屏 */
    public boolean onBackPressed() {
        if (!mFullScreen || !(getContext() instanceof Activity)) return false;
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return true;
    }
}
