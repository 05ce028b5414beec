package com.prinero.yijian.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.lib.common.host.HostHelper;

/**
 * 短提示：用应用的Context弹出，可在任意线程调用
 */
public class NToast {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void shortToast(int resId) {
        Context context = HostHelper.getInstance().getAppContext();
        if (context != null) {
            shortToast(context.getString(resId));
        }
    }

    public static void shortToast(final String msg) {
        final Context context = HostHelper.getInstance().getAppContext();
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
