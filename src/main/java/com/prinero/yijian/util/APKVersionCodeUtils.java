/*
 * Reads this app's versionName from the package manager.
 */
package com.prinero.yijian.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本
 */
public class APKVersionCodeUtils {

    /**
     * 版本名，取不到时为""
     */
    public static String getVerName(Context context) {
        try {
            // Flags are 0 because only the base package info is needed.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
