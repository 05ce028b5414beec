/*
 * Callback with one no-argument method, invoked on each periodic auto-reconnect tick.
 */
package com.prinero.yijian.callback;

/**
 * 自动重连的定时通知（AutoConnectService每10秒通知一次）
 */
public interface OnAutoConnectListener {

    void onAutoConnect();
}
