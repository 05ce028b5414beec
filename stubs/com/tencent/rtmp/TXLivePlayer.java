// Stand-in for Tencent LiteAV's TXLivePlayer (com.tencent.rtmp): the served SDK can't load on the JVM
// (its classes fail bytecode verification) and a live stream renderer isn't rebuilt. It keeps what it
// is told and reports the start of playback (PLAY_EVT_PLAY_BEGIN, 2004) to its listener; no picture.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * startPlay only posts the play-begin event, and setConfig, pause, resume and the decode and
 * render settings are ignored, unlike LiteAV, which plays the stream and reports connection,
 * network and error events.
 */
public class TXLivePlayer {

    public static final int PLAY_EVT_PLAY_BEGIN = 2004;

    private ITXLivePlayListener mListener;
    private TXCloudVideoView mView;
    private String mUrl;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mListener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        mView = view;
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    /**
     * @return 0 when playback starts; -1 without an address or a view to play in
     */
    public int startPlay(String url, int type) {
        if (TextUtils.isEmpty(url) || mView == null) {
            return -1;
        }
        mUrl = url;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null && mUrl != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("EVT_MSG", "play begin");
                    mListener.onPlayEvent(PLAY_EVT_PLAY_BEGIN, bundle);
                }
            }
        });
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }

    public int stopPlay(boolean clearLastFrame) {
        mUrl = null;
        mHandler.removeCallbacksAndMessages(null);
        return 0;
    }

    public int stopRecord() {
        return 0;
    }
}
