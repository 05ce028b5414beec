// Stand-in for the UTE band SDK (com.yc.pedometer).
package com.yc.pedometer.sdk;

import android.bluetooth.BluetoothDevice;

public interface DeviceScanInterfacer {

    void LeScanCallback(BluetoothDevice device, int rssi, byte[] scanRecord);
}
