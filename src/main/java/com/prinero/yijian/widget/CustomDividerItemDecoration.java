/*
 * Adds light grey gaps between RecyclerView items and paints them. getItemOffsets gives each item
 * a gap after it and, for the first item only, an optional gap before it. onDraw asks
 * getItemOffsets again for each visible child and fills exactly those gaps.
 */
package com.prinero.yijian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 1dp 浅灰分隔线。orientation 同 LinearLayoutManager：VERTICAL 画在每项下方，HORIZONTAL 画在每项右侧；
 * 可选最后一项之后、第一项之前是否也画
 */
public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final boolean mShowLastLine;
    private final boolean mShowFirstLine;
    private final int mSize;
    private final Paint mPaint = new Paint();

    public CustomDividerItemDecoration(Context context, int orientation, boolean showLastLine, boolean showFirstLine) {
        mOrientation = orientation;
        mShowLastLine = showLastLine;
        mShowFirstLine = showFirstLine;
        // The density is truncated but never goes below 1 px: density 2.75 gives 2 px and density
        // 0.75 gives 1 px.
        mSize = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        mPaint.setColor(0xFFEEEEEE);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items and showLastLine false, position 4 gets 0 and every other position gets
        // mSize.
        int after = position == state.getItemCount() - 1 && !mShowLastLine ? 0 : mSize;
        // Only position 0 can get a leading gap, and only when showFirstLine is true.
        int before = position == 0 && mShowFirstLine ? mSize : 0;
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Any orientation other than VERTICAL is laid out as horizontal.
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Where an offset is 0 the strip has no area, so the same call serves items with
                // and without a gap on that side.
                c.drawRect(child.getLeft(), child.getTop() - offsets.top, child.getRight(), child.getTop(), mPaint);
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + offsets.bottom, mPaint);
            } else {
                c.drawRect(child.getLeft() - offsets.left, child.getTop(), child.getLeft(), child.getBottom(), mPaint);
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + offsets.right, child.getBottom(), mPaint);
            }
        }
    }
}
