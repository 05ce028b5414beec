/*
 * A NestedScrollView with only the two standard constructors; PlanCalendarView scrolls one of
 * these to bring today's row into view.
 */
package com.prinero.yijian.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 训练日历页的滚动容器，支持嵌套滚动；日历用它滚到今天所在的行
 */
public class MyScrollView extends NestedScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
