/*
 * Starts an Activity of the given class through ActivityUtils.launchActivity.
 */
package com.prinero.yijian.util;

import android.content.Context;
import android.content.Intent;

import com.lib.utils.activity.ActivityUtils;

/**
 * 打开页面（context不是Activity时以新任务打开，同基础库的ActivityUtils）
 */
public class IntentUtils {

    public static void startActivity(Context context, Class<?> clazz) {
        // A null context starts nothing and reports nothing.
        if (context == null) {
            return;
        }
        ActivityUtils.launchActivity(context, new Intent(context, clazz));
    }
}
