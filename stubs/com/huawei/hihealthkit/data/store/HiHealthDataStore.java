// Stand-in for HiHealthKit HiHealthDataStore (com.huawei.hihealthkit.data.store): real-time heart rate from the
// watch. There is no watch: feedHeartRate (a test or the start) hands each reading to the listeners reading now,
// on the main thread, as {"hr_info": bpm, "hri_info": beat interval ms, "hrsqi_info": signal quality, "time_info": ms}.
package com.huawei.hihealthkit.data.store;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class HiHealthDataStore {

    private static final List<HiRealTimeListener> READING = new ArrayList<>();

    public static void startReadingHeartRate(Context context, final HiRealTimeListener listener) {
        synchronized (READING) {
            READING.add(listener);
        }
        // The start always reports 0 here, without checking permission or a watch, while the kit
        // needs the user's authorisation and a connected wearable.
        post(() -> listener.onResult(0));
    }

    /** Stops every reading of the app. */
    public static void stopReadingHeartRate(Context context, final HiRealTimeListener listener) {
        synchronized (READING) {
            READING.clear();
        }
        post(() -> listener.onResult(0));
    }

    public static void feedHeartRate(int bpm, int signalQuality) {
        final String value;
        try {
            value = new JSONObject().put("hr_info", bpm).put("hri_info", bpm > 0 ? 60000 / bpm : 0)
                    .put("hrsqi_info", signalQuality).put("time_info", System.currentTimeMillis()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        List<HiRealTimeListener> listeners;
        synchronized (READING) {
            listeners = new ArrayList<>(READING);
        }
        for (final HiRealTimeListener l : listeners) {
            post(() -> l.onChange(0, value));
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
