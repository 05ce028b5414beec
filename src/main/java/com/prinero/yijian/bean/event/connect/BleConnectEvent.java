/*
 * Carries a connection flag and an optional type string; the one-argument constructor leaves type
 * null, so receivers must allow for that.
 */
package com.prinero.yijian.bean.event.connect;

public class BleConnectEvent {

    public boolean isBleConnect;

    public String type;

    public BleConnectEvent(boolean isBleConnect) {
        this.isBleConnect = isBleConnect;
    }

    public BleConnectEvent(String type, boolean isBleConnect) {
        this.type = type;
        this.isBleConnect = isBleConnect;
    }


}
