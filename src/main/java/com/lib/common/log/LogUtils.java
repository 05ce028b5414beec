/*
 * Thin wrapper over android.util.Log at debug, info and error levels. The one-argument forms use
 * the tag LogUtils, and a null message is logged as the text null.
 */
package com.lib.common.log;

import android.util.Log;

/**
 * 日志工具，tag 缺省时使用 LogUtils
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
