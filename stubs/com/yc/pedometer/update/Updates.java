// Stand-in for the UTE band SDK (com.yc.pedometer): the firmware update check. There is no firmware server:
// asking it answers at once, and the band's firmware is always the newest one known.
package com.yc.pedometer.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yc.pedometer.sdk.OnServerCallbackListener;

public class Updates {

    private static final Updates INSTANCE = new Updates();

    /** getBLEVersionStatus: the band has the newest firmware */
    private static final int VERSION_NEWEST = 3;

    private OnServerCallbackListener listener;

    public static Updates getInstance(Context context) {
        return INSTANCE;
    }

    /** download progress would go to this handler; nothing is downloaded */
    public void setHandler(Handler handler) {
    }

    public void setOnServerCallbackListener(OnServerCallbackListener listener) {
        this.listener = listener;
    }

    public void registerBroadcastReceiver() {
    }

    public void unRegisterBroadcastReceiver() {
    }

    /** Asks the server about this firmware version; the listener hears the answer. Returns 1 (asked). */
    public int accessServerersionStatus(String bleVersion) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.OnServerCallback(1);
            }
        });
        return 1;
    }

    public int getBLEVersionStatus(String bleVersion) {
        return VERSION_NEWEST;
    }
}
