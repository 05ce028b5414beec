/*
 * Shows a Toast through the given context's application context, and a null context shows nothing.
 * The resource form resolves the string with the same context, then calls the text form.
 */
package com.lib.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 兼容：用 ApplicationContext 显示，避免页面关闭后持有 Activity
 */
public class ToastCompat {

    public static void show(Context context, CharSequence text, int duration) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }

    public static void show(Context context, int resId, int duration) {
        if (context == null) {
            return;
        }
        show(context, context.getString(resId), duration);
    }
}
