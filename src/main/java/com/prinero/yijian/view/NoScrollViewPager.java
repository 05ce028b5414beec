/*
 * A ViewPager whose swipe paging can be switched off. With isScroll false it neither intercepts
 * nor handles touches, so child views receive the touches and pages change only through
 * setCurrentItem.
 */
package com.prinero.yijian.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止左右滑动的ViewPager，禁止后只能通过setCurrentItem切换页面
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * 是否允许手指滑动翻页，默认允许
     */
    private boolean isScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 禁止滑动时不拦截，触摸交给子View
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false when disabled leaves the touch unconsumed, so it goes back up to the
        // parent.
        return isScroll && super.onTouchEvent(ev);
    }
}
