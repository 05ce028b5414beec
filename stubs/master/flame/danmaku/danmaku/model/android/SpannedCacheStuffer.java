// Stand-in for DanmakuFlameMaster's SpannedCacheStuffer (master.flame.danmaku): draws a comment as one line of
// text with its padding, background and stroke hooks; DanmakuView draws with it.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer extends BaseCacheStuffer {
    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        paint.setTextSize(danmaku.textSize);
        // The text is turned into a plain String and measured as a single line, so spans are lost,
        // while the library's SpannedCacheStuffer lays out Spanned text with a StaticLayout.
        danmaku.paintWidth = paint.measureText(String.valueOf(danmaku.text)) + 2 * danmaku.padding;
        danmaku.paintHeight = paint.getFontSpacing() + 2 * danmaku.padding;
    }

    @Override
    public void clearCaches() {
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top,
                            boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig) {
        drawBackground(danmaku, canvas, left, top);
        String line = String.valueOf(danmaku.text);
        mPaint.setTextSize(danmaku.textSize);
        float x = left + danmaku.padding;
        float y = top + danmaku.padding - mPaint.ascent();
        if (danmaku.textShadowColor != 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(danmaku.textShadowColor);
            drawStroke(danmaku, line, canvas, x, y, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(danmaku.textColor);
        canvas.drawText(line, x, y, mPaint);
    }

    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        canvas.drawText(lineText, left, top, paint);
    }

    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
    }
}
