// Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku.ui.widget): a plain View that keeps the
// comments added and draws each as a line of text scrolling right to left from its time on; no drawing cache.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    /** 一条弹幕横穿屏幕的时长（毫秒），再除以滚动速度系数 */
    private static final long SCROLL_DURATION = 3800;

    private final List<BaseDanmaku> mDanmakus = new ArrayList<>();
    /** 每条弹幕所在的行，按加入顺序轮流排 */
    private final Map<BaseDanmaku, Integer> mLines = new HashMap<>();
    private final SpannedCacheStuffer mStuffer = new SpannedCacheStuffer();
    private final TextPaint mPaint = new TextPaint();
    private DanmakuContext mConfig;
    private DrawHandler.Callback mCallback;
    private boolean mPrepared;
    private boolean mStarted;
    private boolean mPaused;
    private boolean mShown = true;
    private long mStartAt;
    private long mPausedAt;
    private int mAdded;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        mConfig = config;
        for (BaseDanmaku d : parser.getDanmakus().getCollection()) addDanmaku(d);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mPrepared = true;
                if (mCallback != null) mCallback.prepared();
            }
        });
    }

    /**
     * The argument is ignored and nothing is ever cached, while the library turns its drawing
     * cache on or off with this call.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public boolean isPrepared() {
        return mPrepared;
    }

    public boolean isPaused() {
        return mPaused;
    }

    public void start() {
        mStartAt = SystemClock.uptimeMillis();
        mStarted = true;
        mPaused = false;
        postInvalidate();
    }

    public void pause() {
        if (mPaused) return;
        mPaused = true;
        mPausedAt = SystemClock.uptimeMillis();
    }

    public void resume() {
        if (!mPaused) return;
        mStartAt += SystemClock.uptimeMillis() - mPausedAt;
        mPaused = false;
        postInvalidate();
    }

    public void show() {
        mShown = true;
        postInvalidate();
    }

    public void hide() {
        mShown = false;
        postInvalidate();
    }

    public void release() {
        synchronized (mDanmakus) {
            mDanmakus.clear();
            mLines.clear();
        }
        mPrepared = false;
        mStarted = false;
        postInvalidate();
    }

    /** 开始后的播放时间（毫秒），暂停的时间不算 */
    public long getCurrentTime() {
        if (!mStarted) return 0;
        return (mPaused ? mPausedAt : SystemClock.uptimeMillis()) - mStartAt;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        if (mConfig != null) danmaku.textSize *= mConfig.scaleTextSize;
        synchronized (mDanmakus) {
            mStuffer.measure(danmaku, mPaint, false);
            int lines = mConfig != null && mConfig.maxLines > 0 ? mConfig.maxLines : (int) (getHeight() / danmaku.paintHeight);
            mLines.put(danmaku, mAdded++ % Math.max(1, lines));
            mDanmakus.add(danmaku);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mStarted || !mShown) return;
        long now = getCurrentTime();
        long duration = (long) (SCROLL_DURATION / mConfig.scrollSpeedFactor);
        int width = getWidth();
        boolean more = false;
        synchronized (mDanmakus) {
            Iterator<BaseDanmaku> it = mDanmakus.iterator();
            while (it.hasNext()) {
                BaseDanmaku d = it.next();
                long elapsed = now - d.getTime();
                more = true;
                if (elapsed < 0) continue;
                float x = width - elapsed * (width + d.paintWidth) / duration;
                if (x + d.paintWidth < 0) {
                    it.remove();
                    mLines.remove(d);
                    continue;
                }
                mStuffer.drawDanmaku(d, canvas, x, mLines.get(d) * d.paintHeight, false, null);
            }
        }
        if (more && !mPaused) postInvalidateOnAnimation();
    }
}
