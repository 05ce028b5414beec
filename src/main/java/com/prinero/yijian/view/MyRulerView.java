/*
 * A vertical tick ruler with one tick per string in mData, dragged up or down to pick an item.
 * mOffset is the only scroll state: setSelectedItemIndex and the touch handling write it, and
 * onDraw places tick i at center + i*mGap - mOffset, so the item whose tick sits on the middle
 * line is the selection. A drag moves mOffset relative to where it was at ACTION_DOWN. Release
 * snaps it to the nearest multiple of mGap and reports a changed index to the listener. Touches do
 * nothing until data has been set through setDataWithSelectedItemIndex.
 */
package com.prinero.yijian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向刻度尺：每一项一个刻度，上下拖动选择，松手后停在最近的一项并回调其下标；
 * 中间红线处为选中项，每 4 项画长刻度和文字
 */
public class MyRulerView extends View {

    /**
     * Items whose index is a multiple of this get a longer tick and their text, so indices 0, 4, 8
     * and so on are labelled.
     */
    private static final int LABEL_EVERY = 4;

    private final List<String> mData = new ArrayList<>();
    private int mSelectedIndex;
    /**
     * 第一项到中线的距离（px）
     */
    private float mOffset;
    /**
     * Finger y and mOffset are captured at ACTION_DOWN. Each move recomputes the offset from
     * these, so it follows the total finger travel instead of adding up per-event deltas.
     */
    private float mDownY;
    private float mDownOffset;
    private final float mGap;
    private IRulerViewSelectedListener mListener;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyRulerView(Context context) {
        this(context, null);
    }

    public MyRulerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Ticks are 10dp apart; at density 3 that is 30px, so index 5 sits at offset 150px.
        mGap = 10 * density;
        mLinePaint.setColor(0xFF999999);
        mLinePaint.setStrokeWidth(density);
        mTextPaint.setColor(0xFF666666);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mIndicatorPaint.setColor(0xFFE7372F);
        mIndicatorPaint.setStrokeWidth(2 * density);
    }

    public void setWheelViewSelectedListener(IRulerViewSelectedListener listener) {
        mListener = listener;
    }

    public void setDataWithSelectedItemIndex(List<String> data, int index) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Reapplies the index against the new list size, which clamps it and moves the ruler
        // without calling the listener.
        setSelectedItemIndex(index);
    }

    /**
     * 不回调；超出范围的下标被截断
     */
    public void setSelectedItemIndex(int index) {
        // Clamps to 0..size-1. With an empty list the upper bound is -1 and max gives 0; onDraw
        // tolerates this because its loop then draws nothing.
        mSelectedIndex = Math.max(0, Math.min(index, mData.size() - 1));
        mOffset = mSelectedIndex * mGap;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items there is nothing to pick, so the gesture is declined and its later events
        // are not delivered here.
        if (mData.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownOffset = mOffset;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // 手指上移，刻度上移，选中靠后的项
                mOffset = Math.max(0, Math.min(mDownOffset - (event.getY() - mDownY), (mData.size() - 1) * mGap));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearest tick: with mGap 30 and mOffset 44, 44/30 rounds to 1, so
                // the ruler settles at 30 and index 1 is chosen.
                int index = Math.round(mOffset / mGap);
                mOffset = index * mGap;
                invalidate();
                // The listener fires only when the settled index differs from the previous one, so
                // a tap or a drag back to the same item is silent. Cancel snaps and reports in the
                // same way.
                if (index != mSelectedIndex) {
                    mSelectedIndex = index;
                    if (mListener != null) {
                        mListener.rulerViewSelectedChanged(this, index);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = getHeight() / 2f;
        float width = getWidth();
        // Only ticks within half the height of the middle line are drawn. Example: height 400,
        // mGap 30 and mOffset 300 give center 200, first floor(100/30)=3 and last ceil(500/30)=17,
        // clamped to the list.
        int first = Math.max(0, (int) Math.floor((mOffset - center) / mGap));
        int last = Math.min(mData.size() - 1, (int) Math.ceil((mOffset + center) / mGap));
        for (int i = first; i <= last; i++) {
            float y = center + i * mGap - mOffset;
            boolean big = i % LABEL_EVERY == 0;
            float lineEnd = width * (big ? 0.35f : 0.2f);
            canvas.drawLine(0, y, lineEnd, y, mLinePaint);
            if (big) {
                // Text starts 8px to the right of the long tick. Subtracting half of
                // ascent+descent centres the glyphs vertically on the tick's y.
                canvas.drawText(mData.get(i), lineEnd + 8, y - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
            }
        }
        // The indicator is drawn last, so it sits over the ticks at the fixed middle.
        canvas.drawLine(0, center, width * 0.5f, center, mIndicatorPaint);
    }
}
