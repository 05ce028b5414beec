/*
 * Runs one shared countdown of a whole number of seconds and calls the listener's onDoTask when it
 * ends. startCounter always cancels any running countdown first, so only one is ever active, and
 * the static field always points at the current one.
 */
package com.lib.utils.timer;

import android.os.CountDownTimer;

import com.lib.common.log.LogUtils;

public class ViewTimerUtils {

    /**
     * The one active countdown, or null once it has been cancelled or has finished.
     */
    private static CountDownTimer mCountDownTimer;

    public static void startCounter(long times, ViewTimerListener viewTimerListener) {
        cancelCounter();

        // Converts seconds to milliseconds and ticks once a second. For example, times = 3 gives a
        // 3000 ms countdown. Each tick is only logged.
        mCountDownTimer = new CountDownTimer(times * 1000, 1000) {
            @Override
            public void onTick(long l) {
                LogUtils.e("======millisUntilFinished:" + l);
            }

            @Override
            public void onFinish() {
                if (viewTimerListener != null) {
                    viewTimerListener.onDoTask();
                }
                // Clears the shared field only if it still holds this timer, so a countdown that
                // finishes late cannot cancel a newer one started by a later startCounter.
                if (mCountDownTimer == this) {
                    cancelCounter();
                }
            }
        };
        mCountDownTimer.start();
    }

    public static void cancelCounter() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
