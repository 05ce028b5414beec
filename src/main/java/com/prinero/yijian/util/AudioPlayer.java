/*
 * Wraps one MediaPlayer on the music stream and registers itself for the prepared, completion and
 * error callbacks. playUrl resets the player and prepares asynchronously. onPrepared marks the
 * player ready, tells the listener, and starts playback only if mPlay is still true, so a pause
 * made during preparation stops the autoplay. mPrepared guards start, pause and stop, because
 * MediaPlayer rejects them before preparation. After destroyAllViews every method does nothing.
 */
package com.prinero.yijian.util;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * 网络音频播放（场景课程的背景音乐），准备好后自动播放
 */
public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    private static final String TAG = "AudioPlayer";

    public interface AudioPlayerListener {
        /**
         * 播放完一遍
         */
        void onCompletion(MediaPlayer mediaPlayer);

        /**
         * 准备结束（成功或失败），可关闭加载提示
         */
        void cancleDialog();

        void onPrepardCompletion(MediaPlayer mediaPlayer);
    }

    private MediaPlayer mMediaPlayer;
    private AudioPlayerListener mListener;
    /**
     * True only between onPrepared and the next playUrl, reset, stop, error or release.
     */
    private boolean mPrepared;
    /**
     * 是否应该在播放：准备好时据此决定是否开始
     */
    private boolean mPlay = true;

    public AudioPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
    }

    public void setListener(AudioPlayerListener listener) {
        mListener = listener;
    }

    public void setPlay(boolean play) {
        mPlay = play;
    }

    /**
     * 异步准备url的音频，准备好后播放
     */
    public void playUrl(String url) {
        if (mMediaPlayer == null) {
            return;
        }
        try {
            mPrepared = false;
            // reset returns the player to idle, the only state that accepts setDataSource, so a
            // second URL can follow the first.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Log.e(TAG, "playUrl: " + url, e);
            if (mListener != null) {
                mListener.cancleDialog();
            }
        }
    }

    public void start() {
        mPlay = true;
        if (mMediaPlayer != null && mPrepared && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    public void pause() {
        mPlay = false;
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void stop() {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.stop();
            // After stop the player needs a new prepare, so start and pause do nothing until
            // playUrl runs again.
            mPrepared = false;
        }
    }

    public void reset() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mPrepared = false;
        }
    }

    public void setAllListenerNull() {
        if (mMediaPlayer != null) {
            // Without these callbacks the player never autoplays or reports completion.
            mMediaPlayer.setOnPreparedListener(null);
            mMediaPlayer.setOnCompletionListener(null);
            mMediaPlayer.setOnErrorListener(null);
        }
    }

    /**
     * 释放播放器，之后不能再用
     */
    public void destroyAllViews() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            // Nulling the field turns every later call into a no-op instead of a call on a
            // released player.
            mMediaPlayer = null;
        }
        mPrepared = false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        if (mListener != null) {
            mListener.cancleDialog();
            mListener.onPrepardCompletion(mp);
        }
        if (mPlay) {
            mp.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mListener != null) {
            mListener.onCompletion(mp);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "onError: " + what + "," + extra);
        mPrepared = false;
        if (mListener != null) {
            mListener.cancleDialog();
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }
}
