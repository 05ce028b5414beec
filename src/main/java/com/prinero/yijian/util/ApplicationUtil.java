/*
 * Reads this app's label from the package manager.
 */
package com.prinero.yijian.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class ApplicationUtil {

    /**
     * 应用名称，取不到时为""
     */
    public static String getAppName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
            // The label is a CharSequence; String.valueOf turns it into plain text.
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
