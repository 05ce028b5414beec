/*
 * A slide-to-unlock bar: a round thumb starts at the left end of a rounded track and is dragged by
 * touch. mOffset is the thumb's distance from the left end. The touch handling moves it within
 * 0..width-height, and onDraw draws the track, the hint and then the thumb at that offset.
 * Releasing with the thumb at the far end calls onSuccess, and any release or cancel puts the
 * thumb back at 0.
 */
package com.prinero.yijian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.prinero.yijian.R;

/**
 * 滑动解锁：按住左端滑块拖到最右端松手才算解锁，中途松手滑块回到起点
 */
public class SlideLockView extends View {

    public interface SlideDoneListener {
        void onSuccess();
    }

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();
    private String mHint;
    /**
     * 滑块左边缘相对起点的偏移
     */
    private float mOffset;
    private float mDownX;
    /**
     * True only for a gesture that began on the thumb; otherwise moves and the success check are
     * ignored.
     */
    private boolean mDragging;
    private SlideDoneListener mListener;

    public SlideLockView(Context context) {
        this(context, null);
    }

    public SlideLockView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideLockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTrackPaint.setColor(0x66FFFFFF);
        mThumbPaint.setColor(0xFFFFFFFF);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        mHint = context.getString(R.string.slide_lock_hint);
    }

    public void setSlideDoneListener(SlideDoneListener listener) {
        mListener = listener;
    }

    private float thumbSize() {
        // The thumb is as wide as the view is tall.
        return getHeight();
    }

    private float maxOffset() {
        // The right-most thumb offset; it is 0 when the view is no wider than it is tall.
        return Math.max(0, getWidth() - thumbSize());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 只有按在滑块上才开始拖动
                mDragging = event.getX() <= mOffset + thumbSize();
                // Stores the finger position relative to the thumb's left edge, so the thumb does
                // not jump under the finger.
                mDownX = event.getX() - mOffset;
                // Returning false for a press outside the thumb declines the whole gesture, so no
                // move or up events follow.
                return mDragging;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    mOffset = Math.max(0, Math.min(event.getX() - mDownX, maxOffset()));
                    invalidate();
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Success needs a drag that began on the thumb, an up rather than a cancel, a
                // track with room to slide, and the thumb clamped at the very end. For example,
                // width 600 and height 100 require mOffset 500.
                boolean done = mDragging && event.getActionMasked() == MotionEvent.ACTION_UP
                        && maxOffset() > 0 && mOffset >= maxOffset();
                mDragging = false;
                // The reset happens before the callback, so the view is already back at the start
                // when onSuccess runs.
                mOffset = 0;
                invalidate();
                if (done && mListener != null) {
                    mListener.onSuccess();
                }
                return true;
            default:
                return mDragging;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        mTrack.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mTrack, radius, radius, mTrackPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centres the hint vertically by offsetting the baseline from the middle by half of
        // ascent+descent.
        canvas.drawText(mHint, getWidth() / 2f, radius - (fm.ascent + fm.descent) / 2, mTextPaint);
        // 滑块比轨道略小一圈
        canvas.drawCircle(mOffset + radius, radius, radius * 0.85f, mThumbPaint);
    }
}
