/*
 * Wraps one boolean flag, package-private with no getter, set only at construction.
 */
package com.prinero.yijian.bean.event;

public class DisTreadmilEvent {
    boolean disWifiConnect;

    public DisTreadmilEvent(boolean disWifiConnect) {
        this.disWifiConnect = disWifiConnect;
    }
}
