/*
 * Keeps Wi-Fi awake during use in two ways. One overrides the system Wi-Fi sleep policy to "never"
 * and can later write back the value saved before the change. The other holds a high-performance
 * Wi-Fi lock, created on first acquire and not reference counted. Both use the application
 * context.
 */
package com.prinero.yijian.wificonect;

import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;

/**
 * 保持wifi不休眠：锁屏后跑步机的TCP连接也不断
 */
public class WifiLocKManager {
    private final Context mContext;
    private WifiManager.WifiLock mWifiLock;
    // 修改前的休眠策略，恢复时写回
    private int mSleepPolicy = Settings.System.WIFI_SLEEP_POLICY_DEFAULT;

    public WifiLocKManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 把wifi休眠策略设为永不休眠
     */
    public void WifiNeverDormancy() {
        ContentResolver resolver = mContext.getContentResolver();
        // The current policy is saved before it is overwritten, using the default when none is
        // set.
        mSleepPolicy = Settings.System.getInt(resolver, Settings.System.WIFI_SLEEP_POLICY, Settings.System.WIFI_SLEEP_POLICY_DEFAULT);
        Settings.System.putInt(resolver, Settings.System.WIFI_SLEEP_POLICY, Settings.System.WIFI_SLEEP_POLICY_NEVER);
    }

    /**
     * 恢复原来的休眠策略
     */
    public void WifiRestoreDormancy() {
        // Writes back the value saved by the last WifiNeverDormancy call, or the default if it was
        // never called.
        Settings.System.putInt(mContext.getContentResolver(), Settings.System.WIFI_SLEEP_POLICY, mSleepPolicy);
    }

    public void acquireWifiLock() {
        // The lock is created on first use and reused by later acquires.
        if (mWifiLock == null) {
            WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            mWifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "yijian:wifi");
            // Without reference counting, one release frees the lock however many times it was
            // acquired.
            mWifiLock.setReferenceCounted(false);
        }
        mWifiLock.acquire();
    }

    public void releaseWifiLock() {
        // Does nothing if the lock was never created or is not held.
        if (mWifiLock != null && mWifiLock.isHeld()) {
            mWifiLock.release();
        }
    }
}
