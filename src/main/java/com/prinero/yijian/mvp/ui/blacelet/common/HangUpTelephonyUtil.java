/*
 * Calls TelecomManager.endCall on Android 9 and newer; on older versions, or when permission is
 * denied, it only logs and returns.
 */
package com.prinero.yijian.mvp.ui.blacelet.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telecom.TelecomManager;

import com.lib.common.host.HostHelper;
import com.lib.common.log.LogUtils;

/**
 * 挂断电话（手环按键一键拒接来电）
 */
public class HangUpTelephonyUtil {

    /**
     * 挂断正在响铃的来电，需要ANSWER_PHONE_CALLS权限（Android 9起）
     */
    @SuppressLint("MissingPermission")
    public static void rejectCall() {
        // TelecomManager.endCall exists only from API 28, so older devices log and return.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            LogUtils.e("==========拒接来电需要Android 9以上");
            return;
        }
        TelecomManager telecomManager = (TelecomManager) HostHelper.getInstance().getAppContext()
                .getSystemService(Context.TELECOM_SERVICE);
        try {
            if (telecomManager != null) {
                telecomManager.endCall();
            }
        } catch (SecurityException e) {
            LogUtils.e("==========没有挂断电话权限");
        }
    }
}
