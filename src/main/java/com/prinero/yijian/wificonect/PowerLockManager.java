/*
 * Holds one partial wake lock, taken from the application context so the CPU keeps running with
 * the screen off. The lock is not reference counted.
 */
package com.prinero.yijian.wificonect;

import android.content.Context;
import android.os.PowerManager;

/**
 * 屏幕关闭后让CPU继续运行（PARTIAL_WAKE_LOCK），跑步机数据不断
 */
public class PowerLockManager {
    private final PowerManager.WakeLock mWakeLock;

    public PowerLockManager(Context context) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "yijian:power");
        // Without reference counting, repeated acquire calls hold the lock once, and one release
        // frees it.
        mWakeLock.setReferenceCounted(false);
    }

    public void acquireWakeLock() {
        mWakeLock.acquire();
    }

    public void releaseWakeLock() {
        // The isHeld check skips release when nothing is held, so releasing twice does nothing.
        if (mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }
}
