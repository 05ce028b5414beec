/*
 * Static helpers for Activity state, unit conversion, status bar height, opening URIs and the
 * clipboard; each works from the Context passed in and keeps no state.
 */
package com.lib.utils.device;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * 设备相关工具
 */
public class DeviceUtils {

    /**
     * Activity 是否已关闭；null 或找不到 Activity 的 Context 视为已关闭
     */
    public static boolean isActivityDestroy(Context context) {
        // Unwraps wrappers until an Activity is found; an Application context unwraps to a
        // non-Activity base and counts as destroyed.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return true;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return true;
        }
        // isDestroyed exists only from API 17; earlier devices rely on isFinishing alone.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }

    public static float dip2px(Context context, float dpValue) {
        // The 0.5 makes a later int cast round: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0.
        return dpValue * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    /**
     * 状态栏高度(px)，取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks the system dimension up by name; getIdentifier returns 0 when it is absent.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 用系统能处理该地址的应用打开(浏览器、scheme 跳转)，没有可用应用时不做处理
     */
    public static void openView(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制文字到剪贴板
     */
    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
