// Stand-in for the Baidu Location SDK (com.baidu.location): there is no positioning service; feedLocation (a test
// or the start) gives the phone's position, and every started client hears it on the main thread. A client
// started after a feed gets the last position at once. A one-fix client (scan span under 1000) hears one per start.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final List<LocationClient> STARTED = new ArrayList<>();
    private static BDLocation last;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private boolean fixed;

    /**
     * The context is ignored in this stub, while the real client needs it to reach the location
     * service.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        BDLocation now;
        synchronized (STARTED) {
            if (started) {
                return;
            }
            started = true;
            fixed = false;
            STARTED.add(this);
            now = last;
        }
        if (now != null) {
            deliver(now);
        }
    }

    public void stop() {
        synchronized (STARTED) {
            started = false;
            STARTED.remove(this);
        }
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Not in the real SDK: in this stub it is the only source of fixes.
     */
    public static void feedLocation(BDLocation location) {
        List<LocationClient> clients;
        synchronized (STARTED) {
            last = location;
            clients = new ArrayList<>(STARTED);
        }
        for (LocationClient c : clients) {
            c.deliver(location);
        }
    }

    private void deliver(final BDLocation location) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started || (option.scanSpan < 1000 && fixed)) {
                return;
            }
            fixed = true;
            BDLocation fix = option.needAddress ? location
                    : new BDLocation(location.getLatitude(), location.getLongitude(), location.getRadius(), null);
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(fix);
            }
        });
    }
}
