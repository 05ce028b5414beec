/*
 * A ViewPager that keeps its ancestors from taking touch gestures, and that maps the edge
 * positions of a looping adapter onto inner pages.
 */
package com.prinero.yijian.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public CustomViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This request is repeated on every dispatched event, so a scrolling parent never
        // intercepts a drag that started on the pager.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Needs an adapter to be set. With count 5, position 0 maps to 3 and position 4 maps to 1. Any
     * other position, or an adapter with at most one page, returns the input unchanged.
     */
    public int getNextItem(int position) {
        PagerAdapter adapter = getAdapter();
        int count = adapter.getCount();
        if (count <= 1) {
            return position;
        }
        if (position == 0) {
            return count - 2;
        } else if (position == count - 1) {
            return 1;
        }
        return position;

    }
}
