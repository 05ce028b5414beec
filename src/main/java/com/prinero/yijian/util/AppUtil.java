/*
 * Static helpers for screens. They load the DIN number font once and reuse it, set a medium
 * sans-serif face, keep the screen on, clear stored treadmill connection keys, check location
 * providers, pick a cache directory and show a date picker. Only the DIN typeface is kept between
 * calls.
 */
package com.prinero.yijian.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * 界面和设备的常用操作
 */
public class AppUtil {

    private static final String FONT_DIN = "font/DINCond-Bold_1.ttf";
    /**
     * Loaded at most once per process and shared by all text views; it stays null while loading
     * fails.
     */
    private static Typeface sDinTypeface;

    public interface OnClickOkListener {
        /**
         * @param str 选中的日期 "yyyy-MM-dd"
         */
        void ok(String str);
    }

    /**
     * 数字用DIN字体显示
     */
    public static void setFont(Context context, TextView textView) {
        if (context == null || textView == null) {
            return;
        }
        if (sDinTypeface == null) {
            try {
                // Loaded through the application context, so the cache is not tied to any one
                // activity. On failure the view keeps its current face, and the next call tries
                // again.
                sDinTypeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_DIN);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return;
            }
        }
        textView.setTypeface(sDinTypeface);
    }

    /**
     * 中等粗细的字体
     */
    public static void setFontDMedium(Context context, TextView textView) {
        // context is not used; a null view is ignored.
        if (textView != null) {
            textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        }
    }

    /**
     * 运动中保持屏幕常亮
     */
    public static void keepScreenLongLight(Activity activity) {
        // The flag lasts as long as this window unless it is cleared; activity must not be null.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 清除跑步机旧的连接记录：type 0 连上了Wi-Fi跑步机，清除蓝牙跑步机；
     * type 1 连上了蓝牙跑步机或断开了Wi-Fi跑步机，清除Wi-Fi跑步机
     */
    public static void TreadmilSpClean(Context context, int type) {
        SharedPreferences.Editor editor = context.getApplicationContext()
                .getSharedPreferences(SPUtils.SP_NAME, Context.MODE_PRIVATE).edit();
        // Any type other than 0 takes the Wi-Fi branch, not just 1.
        if (type == 0) {
            editor.remove(SPUtils.KEY_TREADMILL_MAC);
        } else {
            editor.remove(SPUtils.KEY_CONNECT_WIFI_TYPE)
                    .remove(SPUtils.KEY_WIFI_HOST)
                    .remove(SPUtils.KEY_WIFI_PORT)
                    .remove(SPUtils.KEY_WIFI_DEVICE_ID)
                    .remove(SPUtils.KEY_WIFI_MAC);
        }
        // apply writes to disk asynchronously, in the same file that SPUtils uses, while a read
        // right after already sees the change in memory.
        editor.apply();
    }

    /**
     * 定位服务（GPS或网络定位）是否打开
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * GPS是否打开
     */
    public static boolean isOPenGPS(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 缓存目录：外部存储可用时用外部缓存目录
     */
    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir gives null when external storage is not available; the internal
        // cache is the fallback.
        return dir != null ? dir : context.getCacheDir();
    }

    /**
     * 底部弹出的日期选择（生日），确认后回调 "yyyy-MM-dd"
     */
    public static void showBottomDialog(Activity activity, final OnClickOkListener listener) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens 25 years before today.
        calendar.add(Calendar.YEAR, -25);
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (listener != null) {
                    // month is 0-based, hence the +1; Locale.US keeps the digits ASCII. Example:
                    // 1999, 4, 7 gives "1999-05-07".
                    listener.ok(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after today cannot be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }
}
