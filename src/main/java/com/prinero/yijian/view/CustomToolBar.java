/*
 * Detects a double tap on the toolbar by timing touch-down events and calls a listener, while
 * still passing every event on to the normal Toolbar handling. The last press time and the
 * listener are static, so every instance shares them. Setting a listener on one toolbar replaces
 * it for all of them, and a press on one toolbar can pair with a press on another.
 */
package com.prinero.yijian.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.orhanobut.logger.Logger;

public class CustomToolBar extends Toolbar {

    private static long preTime = 0L;
    private static OnDoubleClickListener onDoubleClickListener;

    public CustomToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomToolBar(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long curTime = System.currentTimeMillis();
                Logger.d(curTime);
                long interval = curTime - preTime;
                // A press within 500 ms of the stored time counts as a double tap. preTime is left
                // unchanged in that case, so presses at 1000, 1300 and 1450 ms fire twice, because
                // both later presses are measured from 1000. Requiring interval > 0 skips presses
                // in the same millisecond and any backwards clock step.
                if (interval > 0 && interval < 500L) {
                    if (onDoubleClickListener != null) {
                        onDoubleClickListener.onDoubleClick(this);
                    }
                } else {
                    preTime = curTime;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setOnDoubleClickListener(OnDoubleClickListener onDoubleClickListener) {
        CustomToolBar.onDoubleClickListener = onDoubleClickListener;
    }

    public interface OnDoubleClickListener {
        void onDoubleClick(View view);
    }
}
