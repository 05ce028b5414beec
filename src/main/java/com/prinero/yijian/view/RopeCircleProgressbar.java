/*
 * A CircleProgressbar subclass whose only addition is a public way to set the inherited maximum
 * and redraw.
 */
package com.prinero.yijian.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * 跳绳进度圆环：计数模式按已跳个数、计时模式按剩余时间画弧，最大值由调用方设定（如360）
 */
public class RopeCircleProgressbar extends CircleProgressbar {

    public RopeCircleProgressbar(Context context) {
        super(context);
    }

    public RopeCircleProgressbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RopeCircleProgressbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxProgress(int maxProgress) {
        // 0 会让弧长算成无穷，按 1 处理
        mMaxProgress = Math.max(1, maxProgress);
        // Requests a redraw so the new maximum shows on screen; a passed 0 or -5 is stored as 1.
        invalidate();
    }
}
