/*
 * Spaces RecyclerView items apart and can paint the gaps. getItemOffsets picks each item's gap
 * from its layout manager: a horizontal LinearLayoutManager gets a gap on the right only, while
 * grids and vertical lists get column gaps split across the cells plus a gap below. onDraw calls
 * getItemOffsets again for each visible child and fills those same gaps, so the painted lines
 * always match the spacing. Instances are made only through Builder.
 */
package com.prinero.yijian.view.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表/网格分隔线：horizontalSpan 是行与行之间横线的高度，verticalSpan 是列与列之间竖线的宽度；
 * 横向列表的每一项算一列，纵向列表的每一项算一行
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontalSpan;
    private final int mVerticalSpan;
    private final boolean mShowLastLine;
    private final Paint mPaint = new Paint();

    private GridItemDecoration(Builder builder) {
        mHorizontalSpan = builder.horizontalSpan;
        mVerticalSpan = builder.verticalSpan;
        mShowLastLine = builder.showLastLine;
        mPaint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // RecyclerView reports -1 for a view that has no adapter position, such as one being
        // removed; such a view returns before outRect is changed.
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position < 0) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it has to be excluded here; a
        // horizontal grid therefore goes through the grid branch below.
        boolean horizontalList = manager instanceof LinearLayoutManager && !(manager instanceof GridLayoutManager)
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
        if (horizontalList) {
            boolean last = position == count - 1;
            outRect.set(0, 0, last && !mShowLastLine ? 0 : mVerticalSpan, 0);
            return;
        }
        // A plain vertical LinearLayoutManager counts as a one-column grid: column is 0, left and
        // right both come out 0, and only the bottom gap remains.
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int column = position % spanCount;
        // Example with 3 columns and 7 items: the last row index is (7-1)/3 = 2, so only position
        // 6 is in the last row.
        boolean lastRow = position / spanCount == (count - 1) / spanCount;
        // 竖线宽度平分给左右两格，使每列一样宽
        outRect.left = column * mVerticalSpan / spanCount;
        // With verticalSpan 30 and 3 columns, columns 0, 1 and 2 get left/right values of 0/20,
        // 10/10 and 20/0, so every cell gives up 20 px in total.
        outRect.right = mVerticalSpan - (column + 1) * mVerticalSpan / spanCount;
        outRect.bottom = lastRow && !mShowLastLine ? 0 : mHorizontalSpan;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The Builder colour defaults to 0, so unless setColor or setColorResource is called this
        // returns early and only the spacing applies.
        if (mPaint.getColor() == 0) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            int left = child.getLeft() - offsets.left;
            int right = child.getRight() + offsets.right;
            // The bottom strip also runs under the side gaps, so the horizontal and vertical lines
            // meet at the corners.
            c.drawRect(left, child.getBottom(), right, child.getBottom() + offsets.bottom, mPaint);
            c.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), mPaint);
            c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), mPaint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        private boolean showLastLine = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * @param dimenRes 横线高度的尺寸资源
         */
        public Builder setHorizontalSpan(int dimenRes) {
            horizontalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /**
         * @param dimenRes 竖线宽度的尺寸资源
         */
        public Builder setVerticalSpan(int dimenRes) {
            verticalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /**
         * 线的颜色，0 为透明（只留间距）
         */
        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setColorResource(int colorRes) {
            return setColor(ContextCompat.getColor(context, colorRes));
        }

        /**
         * 最后一行（横向列表为最后一项）后面是否也留线
         */
        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
