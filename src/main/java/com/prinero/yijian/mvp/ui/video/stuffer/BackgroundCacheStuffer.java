/*
 * Draws each danmaku over a translucent black rounded pill, on top of the spanned-text drawing of
 * SpannedCacheStuffer. measure adds a fixed padding before the superclass sizes the item.
 * drawBackground then builds its shapes from the measured paintWidth and paintHeight, so the pill
 * follows the text length without any fixed size.
 */
package com.prinero.yijian.mvp.ui.video.stuffer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

public class BackgroundCacheStuffer extends SpannedCacheStuffer {

    Paint paint=new Paint();
    Paint fillPaint = new Paint();
    Context context;
    public BackgroundCacheStuffer(Context context){
        this.context = context;
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        // Set before super.measure so the superclass sizing sees the padding; 7dp is 14px on a
        // density-2 screen.
        danmaku.padding = dp2px(7f);
        super.measure(danmaku, paint, fromWorkerThread);
    }

    /**
     * An empty body means no outline is drawn around the text.
     */
    @Override
    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
    }

    @Override
    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        //绘制弹幕的框，由内容决定，不用设置具体宽高
        paint.setStyle(Paint.Style.STROKE);
        // Colour 0 is fully transparent, so this outlined rectangle leaves no visible mark.
        paint.setColor(0);
        RectF rectF=new RectF(left,top, left + danmaku.paintWidth, top +danmaku.paintHeight );
        canvas.drawRect(rectF,paint);


        fillPaint.setStyle(Paint.Style.FILL);

        fillPaint.setColor(Color.BLACK);
        // 140 of 255 makes the fill roughly 55% opaque.
        fillPaint.setAlpha(140);
        fillPaint.setAntiAlias(true);
        // Inset 2px left and right and 5dp top and bottom from the measured box.
        RectF fillFaceRectF=new RectF(left + 2, top + dp2px(5f), left + danmaku.paintWidth - 2, top + danmaku.paintHeight - dp2px(5));
        // A 100dp radius is far more than half the height, so the short ends come out fully
        // rounded.
        canvas.drawRoundRect(fillFaceRectF, dp2px(100f), dp2px(100f),fillPaint);
        canvas.save();
    }

    /**
     * Rounds density times dp to the nearest pixel, e.g. 7dp at density 2.75 gives 19.25 + 0.5,
     * truncated to 19; needs the context passed to the constructor.
     */
    public int dp2px(float value){
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(scale * value + 0.5f);
    }


}
