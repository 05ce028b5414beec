// Stand-in for FastBle's BleDevice (com.clj.fastble): one advertising device as a scan saw it.
package com.clj.fastble.data;

/**
 * Takes name and mac strings; FastBle's wraps a BluetoothDevice.
 */
public class BleDevice {

    private final String name;
    private final String mac;
    private final int rssi;
    private final byte[] scanRecord;

    public BleDevice(String name, String mac, int rssi, byte[] scanRecord) {
        this.name = name;
        this.mac = mac;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
