/*
 * Reserves space for a solid divider after each RecyclerView item and paints it. getItemOffsets
 * pushes the next item away by mSize pixels, below it in a vertical list or to its right in a
 * horizontal one, and onDraw fills exactly that gap with mPaint. Both go through hasDivider, so an
 * item gets both the space and the painted bar, or neither. The last adapter item is included only
 * when showLast is set.
 */
package com.prinero.yijian.util.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：纵向列表画在每项下方，横向列表画在每项右侧
 */
public class NormDividerDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    /**
     * Divider thickness in pixels, rounded from dp at construction.
     */
    private final int mSize;
    private final boolean mShowLast;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orientation RecyclerView.VERTICAL 或 RecyclerView.HORIZONTAL
     * @param sizeDp      分割线宽度 dp
     * @param color       分割线颜色
     * @param showLast    最后一项后面是否也画
     */
    public NormDividerDecoration(Context context, int orientation, int sizeDp, int color, boolean showLast) {
        mOrientation = orientation;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 1 dp at density 2.75 gives
        // 3.25, stored as 3.
        mSize = (int) (sizeDp * context.getResources().getDisplayMetrics().density + 0.5f);
        mShowLast = showLast;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // Items with no adapter position, such as views being removed, get neither space nor
        // paint.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With a null adapter the count is 0, so only showLast lets a divider through. For 5 items
        // without showLast, positions 0..3 get one and position 4 does not.
        return mShowLast || position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == RecyclerView.VERTICAL) {
                // Starts past the bottom margin so the bar sits in the offset added by
                // getItemOffsets, spanning the parent's width minus its horizontal padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
