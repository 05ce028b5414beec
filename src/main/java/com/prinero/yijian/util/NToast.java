/*
 * Shows short toasts by passing a string resource or text to ToastUtils.show.
 */
package com.prinero.yijian.util;

import com.lib.utils.toast.ToastUtils;

/**
 * 短提示（同基础库的ToastUtils：任意线程可调用，空内容不显示）
 */
public class NToast {

    public static void shortToast(int resId) {
        ToastUtils.show(resId);
    }

    public static void shortToast(String msg) {
        ToastUtils.show(msg);
    }
}
