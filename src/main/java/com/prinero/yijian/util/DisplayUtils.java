/*
 * Converts dp and sp sizes to whole pixels for the current screen.
 */
package com.prinero.yijian.util;

import android.content.Context;

import com.lib.utils.device.DeviceUtils;

/**
 * dp、sp与像素换算（四舍五入）
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return (int) DeviceUtils.dip2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        // Adding 0.5 before the cast rounds positive sizes: 14sp at scaledDensity 2.75 is 38.5,
        // which becomes 39.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
