package com.prinero.yijian.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * 状态栏
 */
public class StatusBarCompat {

    /**
     * 全屏：隐藏状态栏
     */
    public static void setStatusBarFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
