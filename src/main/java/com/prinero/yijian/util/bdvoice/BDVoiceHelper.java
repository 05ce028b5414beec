/*
 * Keeps one TextToSpeech instance in a lazily created singleton. The mReady and mPaused flags gate
 * a pending list that every entry point drains through flush. The pending list is locked for every
 * read and write, while the flags are plain fields.
 */
package com.prinero.yijian.util.bdvoice;

import android.content.Context;
import android.os.Handler;
import android.speech.tts.TextToSpeech;

import com.lib.common.host.HostHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 语音合成（TTS）：要播报的文字交给系统的 TextToSpeech 按顺序说。引擎还没准备好或暂停时先排队，
 * 准备好/resume 后接着说；stop 停下并清空队列，destroy 关掉引擎（之后再 speak 会重新打开）。
 * 真人语音片段的播报在 voice.SoundPoolVoice 里，不受影响。
 */
public class BDVoiceHelper {

    private static BDVoiceHelper sInstance;

    private TextToSpeech mTts;
    private boolean mReady;
    private boolean mPaused;
    /**
     * 还没交给引擎的文字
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
     * 打开引擎；handler 不用（系统引擎不往它发消息）
     */
    public void init(Context context, Handler handler) {
        if (mTts != null) {
            // Any earlier engine is shut down, so only one instance is ever live.
            mTts.shutdown();
        }
        mReady = false;
        mPaused = false;
        // This callback is the only place that sets mReady. A failed status leaves it false, so
        // queued texts wait until init is called again.
        mTts = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) {
                mTts.setLanguage(Locale.CHINA);
                mReady = true;
                flush();
            }
        });
    }

    public void speak(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        if (mTts == null) {
            // A first speak, or one after destroy, opens the engine with the host app context. The
            // text is queued now and spoken once the callback reports success.
            init(HostHelper.getInstance().getAppContext(), null);
        }
        synchronized (mPending) {
            mPending.add(text);
        }
        flush();
    }

    public void pause() {
        // Only stops handing new texts to the engine; anything flush already passed to the engine
        // keeps playing.
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
        flush();
    }

    public void stop() {
        synchronized (mPending) {
            mPending.clear();
        }
        if (mTts != null) {
            mTts.stop();
        }
    }

    public void destroy() {
        stop();
        if (mTts != null) {
            mTts.shutdown();
        }
        mTts = null;
        mReady = false;
        mPaused = false;
    }

    private void flush() {
        synchronized (mPending) {
            while (mTts != null && mReady && !mPaused && !mPending.isEmpty()) {
                // QUEUE_ADD appends behind whatever the engine is already saying, and removing
                // index 0 keeps first-in order, so texts play in the order speak received them.
                mTts.speak(mPending.remove(0), TextToSpeech.QUEUE_ADD, null, null);
            }
        }
    }
}
