/*
 * Callbacks for a countdown: repeated progress values, then one call when it ends.
 */
package com.lib.utils.timer;

/**
 * 倒计时回调
 */
public interface ViewTimerListener {

    void onProgress(long progress);

    /**
     * 倒计时结束
     */
    void onDoTask();
}
