/*
 * Styles the status bar of an activity's window. Below Android 5.0 nothing changes; from 5.0 the
 * color or transparency is set, and icon color switches only from 6.0. Each method changes the
 * window directly at the time it is called.
 */
package com.lib.baseui.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏样式(5.0 起设置颜色，6.0 起设置深色图标)
 */
public class StatusBarCompat {

    /**
     * @param isLightMode   true：浅色状态栏、深色图标；false：白色图标
     * @param isTranslucent true：状态栏透明，页面内容延伸到状态栏下面
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode, boolean isTranslucent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Starts from the current system UI flags so bits set elsewhere are kept; only the layout
        // and light-bar bits change.
        int flags = decor.getSystemUiVisibility();
        if (isTranslucent) {
            // Translucent status must be cleared and bar-background drawing enabled, or the window
            // ignores setStatusBarColor.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // These flags lay page content out under the status bar while keeping the insets
            // stable.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isLightMode) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Clearing the bit gives white icons and undoes an earlier light-mode call.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarColorRes(Activity activity, int colorResId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
    }

    /**
     * 全屏：隐藏状态栏
     */
    public static void setStatusBarFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
