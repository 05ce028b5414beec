package com.prinero.yijian.util.bdvoice;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音合成（TTS）的替身：这里没有外部的语音合成引擎，要播报的文字只记入日志并排队，
 * stop/destroy清空队列。真人语音片段的播报在 voice.SoundPoolVoice 里，不受影响。
 */
public class BDVoiceHelper {

    private static final String TAG = "BDVoiceHelper";

    private static BDVoiceHelper sInstance;

    private Context mContext;
    private boolean mPaused;
    /**
     * 还没有"说完"的文字，没有引擎时一直留在队列里，直到stop或destroy
     */
    private final List<String> mPending = new ArrayList<>();

    private BDVoiceHelper() {
    }

    public static synchronized BDVoiceHelper getInstance() {
        if (sInstance == null) {
            sInstance = new BDVoiceHelper();
        }
        return sInstance;
    }

    /**
     * handler是引擎回调用的，替身不发消息给它
     */
    public void init(Context context, Handler handler) {
        mContext = context;
        mPaused = false;
        Log.i(TAG, "init");
    }

    public void speak(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        synchronized (mPending) {
            mPending.add(text);
        }
        Log.i(TAG, (mPaused ? "speak(paused): " : "speak: ") + text);
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
    }

    public void stop() {
        synchronized (mPending) {
            mPending.clear();
        }
    }

    public void destroy() {
        stop();
        mPaused = false;
        mContext = null;
    }
}
