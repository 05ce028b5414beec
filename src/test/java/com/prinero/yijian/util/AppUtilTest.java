/*
 * Seeds a Bluetooth MAC and a full Wi-Fi record in the same preference file, then clears them in
 * two steps with AppUtil.TreadmilSpClean and reads every key back through the SPUtils getters.
 */
package com.prinero.yijian.util;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * 跑步机同一时间只记一种连接：连上Wi-Fi清蓝牙记录(0)，连上蓝牙或断开Wi-Fi清Wi-Fi记录(1)
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {

    @Test
    public void treadmillRecordCleanKeepsTheOtherLink() {
        Context context = RuntimeEnvironment.getApplication();
        SPUtils.setTreadmillMac(context, "AA:BB:CC:DD:EE:FF");
        // Written under SPUtils' own keys with commit, so the values are stored before the clean
        // runs; the type must be nonzero so that reading 0 later proves it was cleared.
        context.getSharedPreferences(SPUtils.SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(SPUtils.KEY_WIFI_HOST, "127.0.0.1")
                .putInt(SPUtils.KEY_WIFI_PORT, 8080)
                .putInt(SPUtils.KEY_CONNECT_WIFI_TYPE, 1)
                .commit();

        AppUtil.TreadmilSpClean(context, 1);
        // A cleared host must read back as an empty string and cleared ints as 0, while the MAC
        // stays.
        assertEquals("", SPUtils.getWifiHost(context));
        assertEquals(0, SPUtils.getWifiPort(context));
        assertEquals(0, SPUtils.getConnectWifiType(context));
        assertEquals("AA:BB:CC:DD:EE:FF", SPUtils.getTreadmillMac(context));

        AppUtil.TreadmilSpClean(context, 0);
        assertEquals("", SPUtils.getTreadmillMac(context));
    }
}
