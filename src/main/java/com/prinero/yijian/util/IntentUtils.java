package com.prinero.yijian.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 打开页面
 */
public class IntentUtils {

    /**
     * context不是Activity时以新任务打开
     */
    public static void startActivity(Context context, Class<?> clazz) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, clazz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
