// Stand-in for FastBle's BleScanAndConnectCallback (com.clj.fastble): scan for the first device the rule keeps, then connect.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

public abstract class BleScanAndConnectCallback extends BleGattCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    /** the device found, or null when the scan timed out without one */
    public abstract void onScanFinished(BleDevice scanResult);
}
