/*
 * Draws ripples: filled circles that grow from the view's center and fade out. mCircles holds each
 * circle's creation time, and mCreateCircle adds one every mSpeed ms while mIsRunning is set.
 * onDraw derives each circle's radius and alpha from its age divided by mDuration, and drops
 * circles that have finished. It keeps scheduling redraws only while circles remain. stop(), which
 * is also run on detach, cancels creation and clears every circle at once.
 */
package com.prinero.yijian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 水波纹：从中心不断扩散的圆，每隔 speed 毫秒冒出一个，每个用 duration 毫秒扩到最大半径并淡出
 */
public class WaveView extends View {

    private long mDuration = 2000;
    private int mSpeed = 500;
    private float mMaxRadiusRate = 1f;
    private Interpolator mInterpolator = new LinearInterpolator();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 各个圆产生的时间
     */
    private final List<Long> mCircles = new ArrayList<>();
    /**
     * Time of the last circle newCircle accepted; used to reject a circle that comes too soon
     * after it.
     */
    private long mLastCreateTime;
    private boolean mIsRunning;

    /**
     * Reschedules itself after each circle and stops at the first run that finds mIsRunning false.
     */
    private final Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                postDelayed(this, mSpeed);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xFFE7372F);
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    /**
     * @param speed 两个圆之间相隔的毫秒数
     */
    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    public void setStrokeWidth(float width) {
        mPaint.setStrokeWidth(width);
    }

    /**
     * @param rate 最大半径相对控件短边一半的倍数
     */
    public void setMaxRadiusRate(float rate) {
        mMaxRadiusRate = rate;
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    public void start() {
        if (mIsRunning) {
            return;
        }
        mIsRunning = true;
        // Runs the runnable directly, so the first circle appears at once and the next ones follow
        // every mSpeed ms.
        mCreateCircle.run();
    }

    /**
     * 停止并清掉所有圆
     */
    public void stop() {
        mIsRunning = false;
        // Removing the pending runnable ends the creation loop, and the cleared list plus
        // invalidate erase the visible circles on the next draw.
        removeCallbacks(mCreateCircle);
        mCircles.clear();
        invalidate();
    }

    private void newCircle() {
        long now = System.currentTimeMillis();
        // 防止连续调用时两个圆叠在一起
        if (now - mLastCreateTime < mSpeed / 2) {
            return;
        }
        mLastCreateTime = now;
        mCircles.add(now);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before super leaves no runnable posted against a view that is no longer
        // attached.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 400x300 view with rate 1, the largest radius is 300 / 2 = 150 px.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f * mMaxRadiusRate;
        // Each circle scales the paint's base alpha, and that base is restored after the loop so
        // the next frame starts from it again.
        int alpha = mPaint.getAlpha();
        long now = System.currentTimeMillis();
        Iterator<Long> iterator = mCircles.iterator();
        while (iterator.hasNext()) {
            // A circle 500 ms old with duration 2000 gets fraction 0.25, so alpha is 75% of base
            // and, with the linear interpolator and maxRadius 150, radius is 37.5 px.
            float fraction = (float) (now - iterator.next()) / mDuration;
            if (fraction >= 1f) {
                // Circles at or past mDuration leave the list through the iterator, which allows
                // removal during the loop.
                iterator.remove();
                continue;
            }
            mPaint.setAlpha((int) (alpha * (1f - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * mInterpolator.getInterpolation(fraction), mPaint);
        }
        mPaint.setAlpha(alpha);
        if (!mCircles.isEmpty()) {
            // Redraws repeat 16 ms apart only while circles exist; after the list empties, the
            // next newCircle's invalidate starts them again.
            postInvalidateDelayed(16);
        }
    }
}
