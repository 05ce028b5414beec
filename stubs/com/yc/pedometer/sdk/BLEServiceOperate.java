// Stand-in for the UTE band SDK (com.yc.pedometer): scanning and the link to one band, against the simulated
// bands of SimBand instead of a radio. The band service is bound as soon as the object exists.
package com.yc.pedometer.sdk;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

public class BLEServiceOperate {

    private static final BLEServiceOperate INSTANCE = new BLEServiceOperate();

    private final BluetoothLeService service = new BluetoothLeService();
    private DeviceScanInterfacer scanListener;
    private volatile boolean scanning;
    private static SimBand linked;

    public static BLEServiceOperate getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isSupportBle4_0() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    public boolean isBleEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void setDeviceScanListener(DeviceScanInterfacer listener) {
        scanListener = listener;
    }

    /** The service is already bound: the callback hears status 39 at once. */
    public void setServiceStatusCallback(final ServiceStatusCallback callback) {
        SimBand.post(() -> callback.OnServiceStatuslt(39));
    }

    public BluetoothLeService getBleService() {
        return service;
    }

    /** Every band in range (not linked) advertises once to the scan listener. */
    public void startLeScan() {
        if (!isBleEnabled()) {
            return;
        }
        scanning = true;
        for (final SimBand band : SimBand.all()) {
            SimBand.post(() -> {
                DeviceScanInterfacer l = scanListener;
                if (scanning && l != null && band != linked) {
                    l.LeScanCallback(band.device(), band.rssi, band.scanRecord());
                }
            });
        }
    }

    public void stopLeScan() {
        scanning = false;
    }

    /** Links the band with this mac: OnResult(true, 20); a band out of range gives OnResult(false, 19). */
    public void connect(final String mac) {
        SimBand.post(() -> {
            SimBand band = mac == null ? null : SimBand.get(mac);
            if (band == null) {
                service.result(false, 19);
                return;
            }
            linked = band;
            SimBand.connected(band);
            service.result(true, 20);
        });
    }

    public void disConnect() {
        final SimBand band = linked;
        if (band != null) {
            lost(band);
        }
    }

    /** The scan screen lets go of the service: its scan ends. */
    public void unBindService() {
        scanning = false;
        scanListener = null;
    }

    static SimBand linked() {
        return linked;
    }

    static void lost(SimBand band) {
        if (linked != band) {
            return;
        }
        linked = null;
        SimBand.post(() -> INSTANCE.service.result(true, 19));
    }

    static void reset() {
        linked = null;
        INSTANCE.scanning = false;
    }
}
