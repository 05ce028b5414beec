/*
 * Horizontal row of equal-width text tabs. bindData rebuilds one child per title, each a vertical
 * LinearLayout holding a TextView tagged "text" above a small View tagged "line"; selectPosition
 * and the style setters find those views by tag. mSelected, mLineRes and mTextColor outlive
 * bindData, so styles set before it apply to the new tabs and styles set after it are pushed to
 * the existing ones.
 */
package com.prinero.yijian.view.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 等分宽度的文字Tab，选中项文字为选中态、下方显示指示线
 */
public class CTabLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mListener;
    private int mSelected = 0;
    private int mLineRes = 0;
    private ColorStateList mTextColor = new ColorStateList(
            new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFFE7372F, 0xFF666666});
    private final float mDensity;

    public CTabLayout(Context context) {
        this(context, null);
    }

    public CTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * @param drawableRes 指示线的背景
     */
    public void setLineColor(int drawableRes) {
        mLineRes = drawableRes;
        for (int i = 0; i < getChildCount(); i++) {
            // Each child must hold a view tagged "line"; the children built by bindData always do.
            getChildAt(i).findViewWithTag("line").setBackgroundResource(drawableRes);
        }
    }

    /**
     * @param colorRes 文字颜色，可为带 state_selected 的颜色选择器
     */
    public void setTextColor(int colorRes) {
        // A plain colour resource works too, but it yields a single-state list, so selected and
        // unselected text look the same.
        mTextColor = ContextCompat.getColorStateList(getContext(), colorRes);
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i).findViewWithTag("text")).setTextColor(mTextColor);
        }
    }

    public void bindData(ArrayList<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView text = new TextView(getContext());
            text.setTag("text");
            text.setText(titles.get(i));
            text.setGravity(Gravity.CENTER);
            text.setTextSize(15);
            text.setTextColor(mTextColor);
            // A height of 0 with weight 1 lets the text take all the height left above the
            // fixed-size line.
            item.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
            View line = new View(getContext());
            line.setTag("line");
            if (mLineRes != 0) {
                line.setBackgroundResource(mLineRes);
            } else {
                line.setBackground(new ColorDrawable(0xFFE7372F));
            }
            // The line is 20 by 2 dp, converted with the display density: at density 3 it is 60 by
            // 6 px.
            item.addView(line, new LayoutParams((int) (20 * mDensity), (int) (2 * mDensity)));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is applied before the listener runs, so the listener already
                    // sees the new state.
                    selectPosition(position);
                    if (mListener != null) {
                        mListener.onItemClick(v, position);
                    }
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // The previous selection is kept but clamped to the new list: mSelected 4 with three
        // titles becomes 2, and with no titles it becomes 0 and no child is touched.
        selectPosition(Math.min(mSelected, Math.max(0, titles.size() - 1)));
    }

    public void selectPosition(int position) {
        mSelected = position;
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            item.findViewWithTag("text").setSelected(i == position);
            // INVISIBLE rather than GONE keeps the line's space, so the text does not shift when
            // the selection changes; an out-of-range position deselects every tab.
            item.findViewWithTag("line").setVisibility(i == position ? VISIBLE : INVISIBLE);
        }
    }
}
