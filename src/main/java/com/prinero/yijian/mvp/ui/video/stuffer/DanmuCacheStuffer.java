/*
 * Gives every BaseCacheStuffer hook an empty body, so measure leaves a danmaku's size as it was,
 * clearCaches has nothing to free, and drawDanmaku paints nothing for any danmaku routed through
 * it.
 */
package com.prinero.yijian.mvp.ui.video.stuffer;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

public class DanmuCacheStuffer extends BaseCacheStuffer {

    public DanmuCacheStuffer() {
        super();
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {

    }

    @Override
    public void clearCaches() {

    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig) {

    }

}
