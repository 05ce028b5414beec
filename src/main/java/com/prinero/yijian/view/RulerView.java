/*
 * A horizontal tick ruler over the integer range mMinValue..mMaxValue in steps of mUnit. mOffset,
 * the pixel distance from the minimum's tick to the middle line, is the only scroll state:
 * setValue and the touch handling write it, currentValue reads a value back from it, and onDraw
 * places tick i at center + i*mGap - mOffset. While dragging, each change of the rounded value
 * goes to onScrollResult. Release snaps to the nearest tick and always reports onEndResult. The
 * protected range fields are read on every call, so a subclass that changes them should call
 * setValue again to realign mOffset.
 */
package com.prinero.yijian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 横向刻度尺：左右拖动选数，松手后停在最近的刻度上；中间红线处为选中值。
 * 默认 0..1000，每小格 1，每 10 格一个大刻度（1 个 scale），初始 500
 */
public class RulerView extends View {

    public interface OnChooseResulterListener {
        /**
         * 松手停稳后的值
         */
        void onEndResult(String result);

        /**
         * 拖动中经过的值
         */
        void onScrollResult(String result);
    }

    protected int mMinValue = 0;
    protected int mMaxValue = 1000;
    /**
     * 每小格代表的数值
     */
    protected int mUnit = 1;
    /**
     * 每多少小格一个大刻度（带数字）
     */
    protected int mBigEvery = 10;
    /**
     * 每小格的宽度（px）
     */
    protected float mGap;
    /**
     * 最小值刻度到中线的距离（px）
     */
    private float mOffset;
    private float mDownX;
    private float mDownOffset;
    /**
     * The last value reported while dragging. It is compared on each move, so onScrollResult fires
     * once per value crossed.
     */
    private int mLastValue;
    private OnChooseResulterListener mListener;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Ticks are 8dp apart, for example 24px at density 3.
        mGap = 8 * density;
        mLinePaint.setColor(0xFF999999);
        mLinePaint.setStrokeWidth(density);
        mTextPaint.setColor(0xFF666666);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mIndicatorPaint.setColor(0xFFE7372F);
        mIndicatorPaint.setStrokeWidth(2 * density);
        // Starts at 500 on the default 0..1000 range. This runs before any subclass constructor
        // body, so it always uses the defaults.
        setValue(500);
    }

    public void setOnChooseResulterListener(OnChooseResulterListener listener) {
        mListener = listener;
    }

    /**
     * 按大刻度设置初始位置，如 7.0 即 70
     */
    public void setFirstScale(float scale) {
        // A scale counts big ticks: 7.25 with mBigEvery 10 and mUnit 1 rounds 72.5 to 73, so the
        // value becomes 73.
        setValue(Math.round(scale * mBigEvery) * mUnit);
    }

    /**
     * 不回调；超出范围的值被截断，并对齐到刻度
     */
    protected void setValue(int value) {
        value = Math.max(mMinValue, Math.min(value, mMaxValue));
        // Converts the value to a tick count and rounds it, so values between ticks are snapped.
        // With mMinValue 0 and mUnit 5, a value of 12 gives round(2.4)=2 ticks and the ruler shows
        // 10.
        mOffset = Math.round((float) (value - mMinValue) / mUnit) * mGap;
        // Keeps mLastValue in step with the snapped position, so the first drag reports only real
        // changes.
        mLastValue = currentValue();
        invalidate();
    }

    protected int currentValue() {
        // Reads the value at the middle line from the nearest tick. With mGap 24 and mOffset 250,
        // 250/24 rounds to 10, giving mMinValue + 10*mUnit.
        return mMinValue + Math.round(mOffset / mGap) * mUnit;
    }

    /**
     * 值变化时回调，isEnd 为松手停稳
     */
    protected void onValueChanged(int value, boolean isEnd) {
        if (mListener == null) {
            return;
        }
        if (isEnd) {
            mListener.onEndResult(String.valueOf(value));
        } else {
            mListener.onScrollResult(String.valueOf(value));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                // Moves are measured from the down position, so the offset follows the total
                // finger travel.
                mDownOffset = mOffset;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset of the last tick, for example (1000-0)/1*24 = 24000px at the
                // defaults.
                float maxOffset = (float) (mMaxValue - mMinValue) / mUnit * mGap;
                // 手指左移，刻度左移，数值变大
                mOffset = Math.max(0, Math.min(mDownOffset - (event.getX() - mDownX), maxOffset));
                int value = currentValue();
                if (value != mLastValue) {
                    mLastValue = value;
                    onValueChanged(value, false);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearest tick, then reports the end value on both release and
                // cancel, even when it equals the value from before the drag.
                mOffset = Math.round(mOffset / mGap) * mGap;
                mLastValue = currentValue();
                invalidate();
                onValueChanged(mLastValue, true);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = getWidth() / 2f;
        int total = (mMaxValue - mMinValue) / mUnit;
        // Draws only ticks within half the width of the middle line, clamped to 0..total.
        int first = Math.max(0, (int) Math.floor((mOffset - center) / mGap));
        int last = Math.min(total, (int) Math.ceil((mOffset + center) / mGap));
        float height = getHeight();
        for (int i = first; i <= last; i++) {
            float x = center + i * mGap - mOffset;
            boolean big = i % mBigEvery == 0;
            canvas.drawLine(x, 0, x, height * (big ? 0.4f : 0.2f), mLinePaint);
            if (big) {
                // Labels show the real value, not the tick index. Because ascent is negative, this
                // baseline puts the top of the text about 4px below the long tick.
                canvas.drawText(String.valueOf(mMinValue + i * mUnit), x, height * 0.4f - mTextPaint.ascent() + 4, mTextPaint);
            }
        }
        canvas.drawLine(center, 0, center, height * 0.5f, mIndicatorPaint);
    }
}
