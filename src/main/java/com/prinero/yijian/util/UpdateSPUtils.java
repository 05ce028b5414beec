/*
 * Stores one date string in its own SharedPreferences file, reached through the host application
 * context for both reads and writes.
 */
package com.prinero.yijian.util;

import android.content.Context;

import com.lib.common.host.HostHelper;

/**
 * 记录首页问卷弹窗最后显示的日期（"yyyy-MM-dd"），同一天只弹一次
 */
public class UpdateSPUtils {

    private static final String SP_NAME = "yijian_update";
    private static final String KEY_SHOW_DATE = "update_show_date";

    public static String getUpdateShowDate() {
        Context context = HostHelper.getInstance().getAppContext();
        if (context == null) {
            // A missing application context and a date that was never saved both return an empty
            // string, which never equals a formatted date.
            return "";
        }
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_SHOW_DATE, "");
    }

    public static void saveUpdateShowDate(String date) {
        Context context = HostHelper.getInstance().getAppContext();
        if (context != null) {
            // apply writes asynchronously. When there is no context, the date is not saved and
            // nothing is reported.
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(KEY_SHOW_DATE, date).apply();
        }
    }
}
