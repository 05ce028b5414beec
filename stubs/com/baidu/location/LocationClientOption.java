// Stand-in for the Baidu Location SDK (com.baidu.location): how a LocationClient locates. Only the scan span and
// whether an address is wanted change what the simulated fixes give; the rest is taken and kept as is.
package com.baidu.location;

public class LocationClientOption {

    int scanSpan;
    boolean needAddress;

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    /**
     * The coordinate type is dropped, unlike the Baidu SDK, where it sets the coordinate system
     * that fixes are given in.
     */
    public void setCoorType(String coorType) {
    }

    /** ms between fixes; under 1000 means one fix per start */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
    }

    /** without it fixes carry no city */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedAltitude(boolean need) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setNeedDeviceDirect(boolean need) {
    }

    public void setOpenAutoNotifyMode() {
    }

    public void setOpenAutoNotifyMode(int minTimeInterval, int minDistance, int sensitivity) {
    }
}
