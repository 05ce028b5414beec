// Stand-in for FastBle's BleScanCallback (com.clj.fastble): scan events, delivered on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /** every advertisement seen, repeats included */
    public void onLeScan(BleDevice bleDevice) {
    }

    /** each device once per scan */
    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
