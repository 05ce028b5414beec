// Stand-in for the Baidu Map SDK (com.baidu.mapapi): keeps the application context the map classes load from.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    /** the context given to initialize, or that of the first map view */
    public static Context getContext() {
        return context;
    }
}
