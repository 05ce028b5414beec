/*
 * Static device and environment checks: manufacturer plus API level, a stored authorization flag,
 * and whether a package is installed.
 */
package com.prinero.yijian.util.huaweiShiuhuan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.lib.utils.preferences.PreferencesUtils;

import java.util.List;

public class HuaWeiUtil {
    /**
     * 1.android 6.0以上
     * 2.华为手机
     */
    public static  boolean isHuaWei1() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null && manufacturer.length() > 0 && "".equals(manufacturer.toLowerCase())
                && isVersion()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 1.android 6.0以上
     * 2.华为手机
     * 3.是否选择过授权，存cache
     */
    public static  boolean isHuaWei() {
        String manufacturer = Build.MANUFACTURER;
        // Runs the same test as isHuaWei1, but when it passes the result is the stored preference
        // boolean, which is false if never written.
        if (manufacturer != null && manufacturer.length() > 0 && "".equals(manufacturer.toLowerCase())
                && isVersion()) {
            return PreferencesUtils.getInstance().getBoolean("", false);

        } else {
            return false;
        }
    }
    /**
     * The argument is compared, ignoring case, with each installed package name; a null or empty
     * argument returns false at once.
     */
    public static boolean isAppExist(Context context, String fullClassName) {
        if (TextUtils.isEmpty(fullClassName)) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        for (PackageInfo info : packageInfoList
                ) {
            if (fullClassName.equalsIgnoreCase(info.packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isVersion() {
        // The test is strictly greater than 23, so API 24 and above pass and API 23 itself does
        // not.
        return Build.VERSION.SDK_INT > 23;
    }

    public static boolean isCeShi() {
        return false;
    }
}
