/*
 * Starts push messaging through PushManager.initPush, catching any Exception so a failed setup is
 * printed instead of thrown to the caller.
 */
package com.prinero.yijian.util;

import android.content.Context;

import com.prinero.yijian.umpush.PushManager;

/**
 * 用户同意隐私政策后才初始化的第三方服务（消息推送）
 */
public class LatencyHelper {

    public static void init(Context context) {
        try {
            PushManager.initPush(context, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
