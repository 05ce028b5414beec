/*
 * Defines the player contract that also serves as the TextureView surface listener. It holds the
 * state that implementations share: the current texture, a worker thread with its handler for
 * player work, a handler for delivering callbacks, and the drag flag.
 */
package com.prinero.yijian.util;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.TextureView;

import com.lib.utils.view.ViewUtils;
import com.prinero.yijian.view.YJTextureView;

public abstract class  YJVideoPlayInterface implements TextureView.SurfaceTextureListener {

    public SurfaceTexture mCurSurfaceTexture = null;
    public HandlerThread mMediaHandlerThread;
    public Handler mMediaHandler;
    public Handler handler;
    /**
     * Read when the player becomes prepared, so it must be set before then.
     */
    public boolean isDrag;

    /**
     * After this, YJMediaIjk treats the next available surface as new and prepares again.
     */
    public void resetSurfaceTexture(){
        mCurSurfaceTexture = null;
    }

    public abstract void start();

    public abstract void prepare();

    public abstract void pause();

    public abstract void stop();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void setSpeed(float speed);

    public void setIsDragAble(boolean b){
        isDrag = b;
    }

    public abstract void setYJTextureView(YJTextureView mYJTextureView, ViewUtils.OnDragListener listener);

    public abstract void setYJTextureView(YJTextureView mYJTextureView);

}
