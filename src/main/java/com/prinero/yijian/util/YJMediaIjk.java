/*
 * Adapts an ijkplayer instance to the abstract player contract and relays its events to an
 * OnMediaPlayListener. Playback starts from a surface: the first onSurfaceTextureAvailable stores
 * the texture and calls prepare(), which builds, configures and prepares the player on a dedicated
 * handler thread. Player callbacks are posted to `handler`, which runs on the thread that called
 * prepare(), so the listener sees them there. Control methods do nothing, or return -1 or false,
 * while the player does not exist yet. After preparation an optional drag gesture on the texture
 * view turns swipes into one seek when the drag ends.
 */
package com.prinero.yijian.util;

import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.view.Surface;
import android.view.View;

import com.lib.common.host.HostHelper;
import com.lib.common.log.LogUtils;
import com.lib.utils.view.ViewUtils;
import com.prinero.yijian.view.YJTextureView;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class YJMediaIjk extends YJVideoPlayInterface implements IMediaPlayer.OnPreparedListener,IMediaPlayer.OnVideoSizeChangedListener
                                                                ,IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener
                                                                ,IMediaPlayer.OnBufferingUpdateListener,IMediaPlayer.OnSeekCompleteListener {

    IjkMediaPlayer ijkMediaPlayer;
    private YJTextureView mYJTextureView = null;
    private ViewUtils.OnDragListener mOnDragListener = null;

    private OnMediaPlayListener mListener;
    public YJMediaIjk(@NonNull OnMediaPlayListener listener){
        mListener = listener;
    }

    @Override
    public void start() {
        // The player is created asynchronously on the media thread, so calls made right after
        // prepare() may find it still null and are ignored.
        if (ijkMediaPlayer == null) return;
        ijkMediaPlayer.start();
    }

    @Override
    public void prepare() {
        // Releasing first means a repeated prepare quits the previous thread and frees the
        // previous player before new ones are made.
        release();
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        // mMediaHandler runs work on the new background thread, while `handler` is bound to the
        // calling thread's looper; that thread must therefore have a Looper.
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        handler = new Handler();

        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                // ijkMediaPlayer stays null until this runnable runs, and release() nulls it
                // again.
                ijkMediaPlayer = new IjkMediaPlayer();
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
                // Auto-start is disabled here, so onPrepared has to call start() itself.
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
                // 1 * 1024 * 1024 is 1,048,576 bytes.
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", 1 * 1024 * 1024);

                ijkMediaPlayer.setOnPreparedListener(YJMediaIjk.this);
                ijkMediaPlayer.setOnVideoSizeChangedListener(YJMediaIjk.this);
                ijkMediaPlayer.setOnCompletionListener(YJMediaIjk.this);
                ijkMediaPlayer.setOnErrorListener(YJMediaIjk.this);
                ijkMediaPlayer.setOnInfoListener(YJMediaIjk.this);
                ijkMediaPlayer.setOnBufferingUpdateListener(YJMediaIjk.this);
                ijkMediaPlayer.setOnSeekCompleteListener(YJMediaIjk.this);

                try {
                    ijkMediaPlayer.setDataSource(mListener.getCurVideoUrl());
                    ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    ijkMediaPlayer.setScreenOnWhilePlaying(true);
                    ijkMediaPlayer.prepareAsync();
                    // The surface is attached after prepareAsync, using whatever texture the
                    // listener currently reports; with none, the player has no surface.
                    if (mListener != null && mListener.getCurSurfaceTexture() != null)
                        ijkMediaPlayer.setSurface(new Surface(mListener.getCurSurfaceTexture()));
                } catch (IOException e) {
                    // On IOException the remaining setup is skipped, the player is never prepared
                    // and the listener is not told.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void pause() {
        if (ijkMediaPlayer == null) return;
        try {
            ijkMediaPlayer.pause();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        if (ijkMediaPlayer == null) return;
        ijkMediaPlayer.stop();
    }

    @Override
    public boolean isPlaying() {
        if (ijkMediaPlayer == null)return false;
        return ijkMediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        // Negative times are ignored, and any exception from the player is only printed.
        if (ijkMediaPlayer == null || time < 0)return;
        try {
            ijkMediaPlayer.seekTo(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void release() {
        // Quitting the looper drops runnables not yet run, so a pending player creation is
        // abandoned.
        if (mMediaHandlerThread != null) mMediaHandlerThread.quit();
        if (ijkMediaPlayer != null) ijkMediaPlayer.release();
        // Nulling the field turns every control method back into a guarded no-op.
        ijkMediaPlayer = null;
    }

    @Override
    public long getCurrentPosition() {
        if (ijkMediaPlayer == null) return -1;
        return ijkMediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        if (ijkMediaPlayer == null) return -1;
        return ijkMediaPlayer.getDuration();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // A negative channel volume rejects the whole call, leaving both channels unchanged.
        if (ijkMediaPlayer == null || leftVolume < 0 || rightVolume < 0)return;
        ijkMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setSpeed(float speed) {
        if (ijkMediaPlayer == null || speed < 0) {
            LogUtils.e("===========设置倍速  ijkMediaPlayer == null ： speed=：" + speed);
            return;
        }

        LogUtils.e("===========设置倍速：" + speed);
        ijkMediaPlayer.setSpeed(speed);
    }

//=---------------------------------------------回调事件-------------------------

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Needed because start-on-prepared was set to 0.
        ijkMediaPlayer.start();
        String videourl = mListener.getCurVideoUrl();
        // Lowercasing makes the check case-insensitive, e.g. "Song.WAV" becomes "song.wav" and
        // matches. Audio URLs are reported as prepared here, since onInfo only reports prepared on
        // video rendering start.
        videourl = videourl.toLowerCase();
        if (videourl.contains("mp3") || videourl.contains("wav")){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onPrepared();
                }
            });
        }
        // The drag gesture is attached only if a view was set beforehand and dragging is enabled;
        // the duration is captured once, at this moment.
        if (mYJTextureView != null && isDrag){
            final long duration = getDuration();
            ViewUtils.onVideoDragListener(mYJTextureView, 0.1f, duration, new ViewUtils.OnDragListener() {

                // -1 means no drag progress has happened yet, so a plain tap then dismiss does not
                // seek.
                private long curPosition = -1;
                @Override
                public void onProgress(int slideDir, int seekTime, int moment, long offset) {
                    // The target is the live position plus the drag offset, clamped to [0,
                    // duration]. E.g. position 5000 with offset -8000 gives 0; with duration
                    // 60000, position 58000 and offset 5000 give 60000.
                    curPosition = getCurrentPosition() + offset;
                    if (curPosition < 0) curPosition = 0;
                    else if (curPosition > duration) curPosition = duration;
                    if (mOnDragListener != null) mOnDragListener.onProgress(slideDir, seekTime, moment, offset);
                }

                @Override
                public void onClick(View view) {
                    if (mOnDragListener != null)
                        mOnDragListener.onClick(view);
                }

                @Override
                public void onDismiss() {
                    // Only one seek happens, when the gesture ends, to the last clamped target.
                    if (curPosition != -1)
                        seekTo(curPosition);
                    if (mOnDragListener != null)
                        mOnDragListener.onDismiss();
                }
            });
        }
    }

    @Override
    public void onVideoSizeChanged(final IMediaPlayer iMediaPlayer, int videoWidth, int videoHeight, int sar_num, int sar_width) {

        // The size is re-read from the player when the runnable runs, not taken from the callback
        // arguments.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onVideoSizeChanged(iMediaPlayer.getVideoWidth(), iMediaPlayer.getVideoHeight());
            }
        });

    }

    /**
     * Computes a display size from the video and screen sizes and hands it to the listener
     * synchronously, on the calling thread. It needs an existing player. Example, portrait screen
     * 1080x1920 (coefficient 0.5625): a wide video gets 1920x1080. A tall video 720 wide gives
     * 720/1920 = 0.375, which is within 0.3 of 0.5625, so the result is full screen 1080x1920. A
     * tall video 200 wide gives 0.104, off by 0.458, so the result is 355x1920.
     */
    public void changeVideoSize(){
        int videoWidth = ijkMediaPlayer.getVideoWidth();
        int videoHeight = ijkMediaPlayer.getVideoHeight();
        int screenWidth = HostHelper.getInstance().getAppContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = HostHelper.getInstance().getAppContext().getResources().getDisplayMetrics().heightPixels;
        float scaleCoefficient; //屏幕宽高比系数
        if (HostHelper.getInstance().getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            scaleCoefficient = screenWidth / (float) screenHeight;
        } else {
            // In landscape the ratio is still height over width, so on a typical screen both
            // branches yield short side over long side.
            scaleCoefficient = screenHeight / (float) screenWidth;
        }
        int finalHeight;
        int finalWidth;
        if (videoWidth > videoHeight) {
            // The longer screen side becomes the width whatever the orientation.
            finalWidth = screenWidth > screenHeight ? screenWidth : screenHeight;
            finalHeight = (int) (finalWidth * scaleCoefficient);
        } else {
            if (HostHelper.getInstance().getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (Math.abs(videoWidth / (float) screenHeight - scaleCoefficient) < 0.3) { // 视频宽与屏幕高之比接近屏幕系数，按屏幕尺寸显示
                    finalHeight = screenHeight;
                    finalWidth = screenWidth;
                } else { // 相差较大时高保持屏幕高，宽按系数重新计算
                    finalHeight = screenHeight;
                    finalWidth = (int) (videoWidth / scaleCoefficient);
                }
            } else {
                // Landscape screen with a tall video: on 1920x1080 with coefficient 0.5625 this
                // gives a width of 1080 * 0.5625 = 607.
                finalHeight = screenHeight;
                finalWidth = (int) (finalHeight * scaleCoefficient);
            }
        }
        mListener.onVideoSizeChanged(finalWidth,finalHeight);

    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, final int what, final int extra) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onError(what, extra);
            }
        });

        // Returning true marks the error handled, so ijkplayer does not follow it with
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, final int what, final int extra) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Rendering start of the first frame is what counts as prepared for video. Every
                // other info code goes to onInfo.
                if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){
                    mListener.onPrepared();
                } else
                mListener.onInfo(what, extra);
            }
        });

        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, final int percent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mListener.setBufferProgress(percent);
            }
        });
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onSeekComplete();
            }
        });

    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Only the first available texture triggers prepare(). Later ones hand the stored texture
        // back to the listener so the existing player output is reused. resetSurfaceTexture()
        // makes the next one prepare again.
        if (mCurSurfaceTexture == null) {
            mCurSurfaceTexture = surface;
            prepare();
        } else {
            mListener.setSurfaceTexture(mCurSurfaceTexture);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells the TextureView not to release the texture, which keeps
        // mCurSurfaceTexture usable when the view is re-attached.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onAutoCompletion();
            }
        });
    }

    @Override
    public void setYJTextureView(YJTextureView mYJTextureView, ViewUtils.OnDragListener listener) {
        this.mYJTextureView = mYJTextureView;
        mOnDragListener = listener;
    }

    @Override
    public void setYJTextureView(YJTextureView mYJTextureView) {
        this.mYJTextureView = mYJTextureView;
    }

    /**
     * getCurVideoUrl and getCurSurfaceTexture are called on the media thread during prepare.
     * onVideoSizeChanged is also called directly from changeVideoSize. The other callbacks arrive
     * through `handler`.
     */
    public  interface OnMediaPlayListener{
        public void setSurfaceTexture(SurfaceTexture surface);

        SurfaceTexture getCurSurfaceTexture();

        public void onVideoSizeChanged(int width, int height);

        public void onPrepared();

        public void onError(int what, int extra);

        public void setBufferProgress(int position);

        public void onSeekComplete();

        public void onAutoCompletion();

        public void onInfo(int what,int extar);

        public String getCurVideoUrl();

    }

}
