// Stand-in for the UTE band SDK (com.yc.pedometer): broadcast actions and flags.
package com.yc.pedometer.utils;

public class GlobalVariable {

    /** battery read from the band; int extra "get_ble_battery" */
    public static final String READ_BATTERY_ACTION = "com.yc.pedometer.READ_BATTERY";
    /** firmware version read from the band; String extra "get_ble_version" */
    public static final String READ_BLE_VERSION_ACTION = "com.yc.pedometer.READ_BLE_VERSION";
    /** a firmware update is running */
    public static boolean BLE_UPDATE = false;
}
