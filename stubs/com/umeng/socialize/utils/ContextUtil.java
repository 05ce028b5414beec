// Stand-in for U-Share (com.umeng.socialize.utils): the application context the SDK was given.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    private static Context context;

    public static void setContext(Context context) {
        ContextUtil.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
