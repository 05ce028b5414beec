/*
 * Offers three independent ways to filter repeated clicks, each with its own static state. One
 * keeps a last-accepted time per view id with a fixed 500 ms window. One keeps a single global
 * last-click time that is updated on every call. The third blocks only a second click on the same
 * view within a given interval.
 */
package com.lib.utils.view;

import android.view.View;

import com.lib.common.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class ClickUtil {



    private static final long MIN_REPEAT_DELAY = 500;
    /**
     * Maps a view id to the time of the last click that was accepted for that id.
     */
    private static Map<Integer, Long> mViewRepeatClickMap = new HashMap<>();

    /**
     * 检查view点击是否重复
     *
     * @param view view
     * @return
     */
    public static boolean checkViewRepeatClick(View view) {
        if (view == null) {
            return false;
        }
        return checkViewRepeatClick(view.getId());
    }

    /**
     * 检查view点击是否重复
     *
     * @param viewId viewId
     * @return
     */
    public static boolean checkViewRepeatClick(int viewId) {
        // The stored time changes only when a click is accepted. For example, accepted at 1000 ms,
        // then 1300 ms is reported as a repeat, and 1600 ms is accepted because 1000 + 500 is not
        // greater than 1600.
        Long lastClickTime = mViewRepeatClickMap.get(viewId);
        if (lastClickTime == null) {
            mViewRepeatClickMap.put(viewId, System.currentTimeMillis());
            return false;
        }
        if ((lastClickTime + MIN_REPEAT_DELAY) > System.currentTimeMillis()) {
            LogUtils.e("================重复点击");
            return true;
        }
        mViewRepeatClickMap.put(viewId, System.currentTimeMillis());
        return false;
    }

    /**
     * Shared by every caller of isFastClick, whatever view was clicked.
     */
    private static long lastClickTime;

    /**
     * 是否快速点击
     *
     * @param intervalTime 两次点击时间间隔
     * @return 是否快速点击 true为不是 false为是
     */
    public static boolean isFastClick(int intervalTime) {
        long mTime = System.currentTimeMillis();
        // The time is stored on both paths, so taps that keep coming faster than intervalTime stay
        // rejected until a gap of at least intervalTime occurs.
        if (mTime - lastClickTime >= intervalTime) {
            lastClickTime = mTime;
            return true;
        }
        LogUtils.e("================重复点击");
        lastClickTime = mTime;
        return false;
    }

    private static long mLastClickTime;
    private static int mLastClickViewId;

    /**
     * 防止视图双击
     *
     * @param view         view
     * @param intervalTime 时间间隔
     * @return
     */
    public static boolean isFastDoubleClick(View view, long intervalTime) {
        int viewId = view.getId();
        long time = System.currentTimeMillis();
        // Taking the absolute value means a clock that moves backwards still counts as elapsed
        // time.
        long timeInterval = Math.abs(time - mLastClickTime);
        if (timeInterval >= intervalTime) {
            mLastClickTime = time;
            mLastClickViewId = viewId;
            return false;
        }
        // Within the interval, only a click on the same view id is blocked. A click on a different
        // view is accepted and becomes the new reference.
        if (viewId == mLastClickViewId) {
            return true;
        }
        mLastClickTime = time;
        mLastClickViewId = viewId;
        return false;
    }
}
