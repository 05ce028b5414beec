/*
 * Thin wrappers over Log.i and Log.d; String.valueOf turns a null message into the text "null".
 */
package com.prinero.yijian.util;

import android.util.Log;

/**
 * 日志输出
 */
public class LztLog {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
