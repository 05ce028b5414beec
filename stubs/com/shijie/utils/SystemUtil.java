// Stand-in for the "shijie" live-room SDK (com.shijie): SDK set-up. The stand-in has no engine to load or free.
package com.shijie.utils;

import android.content.Context;

public class SystemUtil {

    public static void Init(Context context, int appId) {
    }

    public static void UnInit() {
    }
}
