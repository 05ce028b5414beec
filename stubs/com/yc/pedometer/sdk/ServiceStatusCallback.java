// Stand-in for the UTE band SDK (com.yc.pedometer).
package com.yc.pedometer.sdk;

public interface ServiceStatusCallback {

    /** 39: the band service is bound */
    void OnServiceStatuslt(int status);
}
