/*
 * Places children left to right and starts a new row when the next child would pass the available
 * width. onMeasure measures every child, works out each child's rectangle with margins included,
 * and stores it in a map keyed by child. onLayout only applies these stored rectangles, so it
 * relies on onMeasure having run first. The group's own size is the given size in EXACTLY mode,
 * otherwise the widest row and the summed row heights.
 */
package com.prinero.yijian.view;

import android.content.Context;
import android.os.Build;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 功能：自定义一个标签流式布局的viewGroup
 */
public class FlowViewGroup extends ViewGroup {

    /**
     * 管理View坐标的Map
     */
    private Map<View, ChildViewPosition> map;

    public FlowViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public FlowViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowViewGroup(Context context) {
        this(context, null);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //1、提供一个Map，保存View的坐标
        if (map == null) {
            //4.4+
            if (Build.VERSION.SDK_INT >= 19) {
                map = new ArrayMap<>();
            } else {
                map = new HashMap<>();
            }
        } else {
            // Clearing drops entries for children removed since the last pass, so onLayout never
            // positions views that are no longer attached.
            map.clear();
        }
        //measureChildren() 会逐个调用 View.measure() 去测量完所有的View
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int sizewidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        //2、cotent_wrap
        int height = 0; //累计所有高度
        int lineWidth = 0; //当前行的宽
        int lineHeight = 0; //当前行的高
        int m_Width = 0; //用来记录 最大宽度

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = null;
            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                lp = (MarginLayoutParams) child.getLayoutParams();
            } else {
                // A child without margin params gets a copy with zero margins, so it is placed as
                // if no margins were set.
                lp = new MarginLayoutParams(child.getLayoutParams());
            }
            int chidrenWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childenHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // The limit is the spec size in every mode, and the group's padding is not subtracted.
            // With width 300 and children 120 wide, the first two fit (lineWidth 240); the third
            // gives 360 > 300 and goes to x = 0 below the first row. A first child wider than the
            // limit still starts at the top, because lineHeight is 0 then.
            if (lineWidth + chidrenWidth > sizewidth) { //如果当前行的宽度+child节点 宽度超出
                //换行
//                高度把这一行的高度加进去
                m_Width = Math.max(m_Width, lineWidth);
                height += lineHeight;

                //设置坐标
                ChildViewPosition cp = new ChildViewPosition(0 + lp.leftMargin,
                        height + lp.topMargin,
                        chidrenWidth - lp.rightMargin,
                        height + childenHeight - lp.bottomMargin);
                map.put(child, cp);
                //重置宽高，计算下一行
                lineHeight = childenHeight;
                lineWidth = chidrenWidth;
            } else {
                // Same rectangle as in the wrap case, shifted right by the width this row has
                // already used.
                ChildViewPosition cp = new ChildViewPosition(lineWidth + lp.leftMargin,
                        height + lp.topMargin,
                        lineWidth + chidrenWidth - lp.rightMargin,
                        height + childenHeight - lp.bottomMargin);
                map.put(child, cp);
                //重置累计宽高
                lineWidth += chidrenWidth;
                // A row is as tall as its tallest child including margins, and the next row starts
                // below that height.
                lineHeight = Math.max(lineHeight, childenHeight);
            }

            //最后一个子View：把最后一行计入
            if (i == childCount - 1) {
                height += lineHeight;
                m_Width = Math.max(m_Width, lineWidth);
            }
        }
        // AT_MOST and UNSPECIFIED both take the computed content size; only EXACTLY takes the spec
        // size.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ?
                sizewidth : m_Width, modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The stored coordinates are relative to this group, which is why the l, t, r, b arguments
        // are not used.
        Set<View> keys = map.keySet();
        for (View child : keys) {
            ChildViewPosition position = map.get(child);
            child.layout(position.left, position.top, position.right, position.bottom);
        }
    }

    /**
     * 封装每一个View的 左，上，右，下四个坐标
     */
    private class ChildViewPosition {
        /**
         * Edges of the child's content box inside this group, with margins already applied.
         */
        int left, right, top, bottom;

        public ChildViewPosition(int left, int top, int right, int bottom) {
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
        }
    }
}
