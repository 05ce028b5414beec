/*
 * A scanned band device, fixed at construction with name, address and signal strength. There are
 * no setters, so a fresh scan result needs a new object.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

/**
 * 扫描到的手环
 */
public class BleDevices extends BaseBean {
    private String name;
    private String address;
    private int rssi;

    public BleDevices(String name, String address, int rssi) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }
}
