// Stand-in for the UTE band SDK (com.yc.pedometer).
package com.yc.pedometer.sdk;

public interface OnServerCallbackListener {

    void OnServerCallback(int result);
}
