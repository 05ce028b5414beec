/*
 * Shows short toasts with the host's application context, posting each one to the main thread. The
 * int and Throwable overloads turn their input into text and pass it to the String overload.
 */
package com.lib.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.lib.common.host.HostHelper;

/**
 * 全局 Toast：任意线程可调用，切到主线程显示；空内容不显示
 */
public class ToastUtils {

    /**
     * Bound to the main looper, so posted Runnables run on the UI thread whichever thread calls
     * show.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void show(final String msg) {
        final Context context = HostHelper.getInstance().getAppContext();
        // A null context, or a null or empty message, returns before posting, so nothing is
        // queued.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The resource is resolved on the caller's thread, and an unknown id makes getString throw
     * instead of skipping.
     */
    public static void show(int resId) {
        Context context = HostHelper.getInstance().getAppContext();
        if (context != null) {
            show(context.getString(resId));
        }
    }

    /**
     * 显示异常信息
     */
    public static void show(Throwable throwable) {
        // A throwable with a null message reaches the empty-text check and shows nothing.
        if (throwable != null) {
            show(throwable.getMessage());
        }
    }

    public static void showShort(String msg) {
        show(msg);
    }

    public static void showShort(int resId) {
        show(resId);
    }
}
