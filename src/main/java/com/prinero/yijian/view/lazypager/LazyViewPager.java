/*
 * Adds nothing to NoScrollViewPager beyond the two standard view constructors, so every behaviour
 * of this pager comes unchanged from it.
 */
package com.prinero.yijian.view.lazypager;

import android.content.Context;
import android.util.AttributeSet;

import com.prinero.yijian.view.NoScrollViewPager;

/**
 * 首页等多页面容器，可用 setScroll 关闭手指滑动（同 NoScrollViewPager）
 */
public class LazyViewPager extends NoScrollViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
