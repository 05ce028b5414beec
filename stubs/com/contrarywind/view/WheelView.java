// Stand-in for contrarywind wheelview 4.1.0 WheelView: a vertical wheel of the adapter's items; dragging turns it
// and it settles on the item nearest the centre, which is reported as selected. The private fields itemsVisible
// (rows shown) and dividerWidth (px of the lines around the centre row) keep their names: callers set them by
// reflection.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Draws flat text rows of a fixed 36 dp height and stops where the finger lifts, with no fling and
 * no easing. The library draws the items on a curved 3D wheel, flings, and eases onto the nearest
 * row.
 */
public class WheelView extends View {
    private int itemsVisible = 7;
    private int dividerWidth;
    private int dividerColor = 0xFFD5D5D5;
    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = true;
    private boolean mIsOptions;
    private int mTextXOffset;
    private int mCurrentItem;
    private float mDragOffset;
    private float mLastY;
    private final float mItemHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mItemHeight = 36 * density;
        dividerWidth = Math.max(1, (int) density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mCurrentItem = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
        mDragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    /** Kept for the callers; this wheel draws the same either way. */
    public void setIsOptions(boolean options) {
        mIsOptions = options;
    }

    public void setTextXOffset(int textXOffset) {
        mTextXOffset = textXOffset;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemsVisible * mItemHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f + mTextXOffset;
        if (dividerWidth > 0) {
            mPaint.setColor(dividerColor);
            mPaint.setStrokeWidth(dividerWidth);
            float half = mItemHeight / 2;
            canvas.drawLine(0, centerY - half, getWidth(), centerY - half, mPaint);
            canvas.drawLine(0, centerY + half, getWidth(), centerY + half, mPaint);
        }
        if (count == 0) {
            return;
        }
        int shift = Math.round(mDragOffset / mItemHeight);
        float rest = mDragOffset - shift * mItemHeight;
        int half = itemsVisible / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int index = mCurrentItem - shift + row;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + row * mItemHeight + rest;
            boolean center = row == 0;
            mPaint.setColor(center ? 0xFF2A2A2A : 0xFFA8A8A8);
            Object item = mAdapter.getItem(index);
            canvas.drawText(String.valueOf(item), centerX, y - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragOffset += event.getY() - mLastY;
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return false;
        }
    }

    /** Moves to the item nearest the centre and reports it. */
    private void settle() {
        int count = count();
        if (count == 0) {
            return;
        }
        // The listener gets the new index as soon as the finger lifts, whereas the library reports
        // it only once the wheel has come to rest.
        int target = mCurrentItem - Math.round(mDragOffset / mItemHeight);
        mDragOffset = 0;
        if (mCyclic) {
            target = ((target % count) + count) % count;
        } else {
            target = Math.max(0, Math.min(count - 1, target));
        }
        mCurrentItem = target;
        invalidate();
        if (mListener != null) {
            mListener.onItemSelected(target);
        }
    }
}
