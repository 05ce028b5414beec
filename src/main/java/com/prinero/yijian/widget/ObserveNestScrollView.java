/*
 * NestedScrollView that sorts each scroll change into at the top, at the bottom or in between, and
 * calls the matching listener method. It fires on every change, so onScrolling is called again and
 * again while scrolling.
 */
package com.prinero.yijian.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可监听滚动位置的 NestedScrollView：滚到顶、滚动中、滚到底分别回调
 */
public class ObserveNestScrollView extends NestedScrollView {

    public interface OnScrollChangeListener {
        void onScrollToStart();

        void onScrolling();

        void onScrollToEnd();
    }

    private OnScrollChangeListener mScrollChangeListener;

    public ObserveNestScrollView(Context context) {
        super(context);
    }

    public ObserveNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangeListener(OnScrollChangeListener listener) {
        mScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangeListener == null) {
            return;
        }
        View child = getChildAt(0);
        if (t <= 0) {
            mScrollChangeListener.onScrollToStart();
        } else if (child != null && t + getHeight() >= child.getHeight()) {
            mScrollChangeListener.onScrollToEnd();
        } else {
            mScrollChangeListener.onScrolling();
        }
    }
}
