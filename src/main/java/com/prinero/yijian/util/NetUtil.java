/*
 * Reports network availability through NetworkUtils.isNetworkActive, returning false for a null
 * context without calling it.
 */
package com.prinero.yijian.util;

import android.content.Context;

import com.lib.utils.device.NetworkUtils;

/**
 * 网络状态
 */
public class NetUtil {

    /**
     * 有可用的网络连接时为true
     */
    public static boolean isNetworkAvailable(Context context) {
        return context != null && NetworkUtils.isNetworkActive(context);
    }
}
