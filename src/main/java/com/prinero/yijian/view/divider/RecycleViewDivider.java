/*
 * Adds a fixed-size gap after every RecyclerView item and paints it in one colour. getItemOffsets
 * reserves the gap below or to the right of each item, depending on mOrientation. onDraw then
 * paints a strip of the same thickness in the same place for each visible child.
 */
package com.prinero.yijian.view.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项之间的分隔线。orientation 为 HORIZONTAL 时在每项下方画横线（纵向列表），
 * VERTICAL 时在每项右侧画竖线（横向列表）
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mDividerSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 默认 1px 浅灰色线
     */
    public RecycleViewDivider(Context context, int orientation) {
        this(context, orientation, 1, 0xFFEEEEEE);
    }

    /**
     * @param dividerSize 线的粗细（px）
     */
    public RecycleViewDivider(Context context, int orientation, int dividerSize, int dividerColor) {
        mOrientation = orientation;
        mDividerSize = dividerSize;
        mPaint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only HORIZONTAL selects the gap below the item; any other value, not just VERTICAL, gets
        // the gap on the right. Every item gets the gap, the last one included.
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // The strip spans the parent's width inside its padding rather than the child's
                // width, so a narrower item still gets a full-width line.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + mDividerSize, mPaint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + mDividerSize,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
