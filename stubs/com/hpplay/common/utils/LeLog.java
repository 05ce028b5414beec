// Stand-in for the Lelink casting SDK (com.hpplay): its log, written to android.util.Log.
package com.hpplay.common.utils;

import android.util.Log;

public class LeLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, Throwable t) {
        Log.w(tag, t);
    }
}
