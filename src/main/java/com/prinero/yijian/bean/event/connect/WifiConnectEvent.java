/*
 * Carries a connection flag, a type string and a BluetoothTreadmillService reference, all in
 * public fields for receivers to read.
 */
package com.prinero.yijian.bean.event.connect;

import com.prinero.yijian.service.BluetoothTreadmillService;

public class WifiConnectEvent {

    public boolean isWifiConnect;
    public String type;
    public BluetoothTreadmillService bluetoothTreadmillService;

    public WifiConnectEvent(boolean isWifiConnect, BluetoothTreadmillService bluetoothTreadmillService) {
        this.isWifiConnect = isWifiConnect;
        // The two-argument constructor sets type to the empty string instead of leaving it null,
        // so receivers can call methods on type without a null check for events built this way.
        this.type = "";
        this.bluetoothTreadmillService = bluetoothTreadmillService;
    }

    public WifiConnectEvent(boolean isWifiConnect, String type, BluetoothTreadmillService bluetoothTreadmillService) {
        this.isWifiConnect = isWifiConnect;
        this.type = type;
        this.bluetoothTreadmillService = bluetoothTreadmillService;
    }

}
