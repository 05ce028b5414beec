/*
 * Checks through ConnectivityManager whether a connected default network exists.
 */
package com.lib.utils.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetworkUtils {

    /**
     * 当前是否有已连接的网络
     */
    public static boolean isNetworkActive(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network, and isConnected also
        // rules out a network that is still connecting.
        return info != null && info.isConnected();
    }
}
