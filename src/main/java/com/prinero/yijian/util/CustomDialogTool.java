/*
 * Builds and shows an AlertDialog in one call, either a list picker or a message box with optional
 * buttons. The untitled two-button overload forwards to the titled one with a null title, which
 * the empty-title check then skips. Each call makes a fresh builder and shows it at once, so
 * context must be an Activity able to host a window.
 */
package com.prinero.yijian.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 通用提示框。按钮文字为null时不显示该按钮，监听为null时点击只关闭弹窗
 */
public class CustomDialogTool {

    /**
     * 列表选择
     */
    public static void showDialog(Context context, String title, String[] items, DialogInterface.OnClickListener listener) {
        // The list dialog keeps the builder's default cancelability, so back or an outside tap
        // closes it without calling listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setItems(items, listener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /**
     * 无标题的提示：message + 确定/取消
     */
    public static void showDialog(Context context, String message, String positiveText, String negativeText,
                                  DialogInterface.OnClickListener positiveListener,
                                  DialogInterface.OnClickListener negativeListener) {
        showDialog(context, null, message, positiveText, negativeText, positiveListener, negativeListener);
    }

    /**
     * 提示：标题 + message + 确定/取消，必须点按钮才能关闭
     */
    public static void showDialog(Context context, String title, String message, String positiveText, String negativeText,
                                  DialogInterface.OnClickListener positiveListener,
                                  DialogInterface.OnClickListener negativeListener) {
        // Back and outside taps are ignored, so with both button texts null no button is added and
        // the user cannot close the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false).setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        builder.show();
    }
}
