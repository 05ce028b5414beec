/*
 * Carries one int speed value, set only by the constructor and read through getSpeedWifi.
 */
package com.prinero.yijian.bean.event;

public class TreadWifiSpeedEvent {

    private int speedWifi;

    public TreadWifiSpeedEvent(int speedWifi) {
        this.speedWifi = speedWifi;
    }

    public int getSpeedWifi() {
        return speedWifi;
    }



}
