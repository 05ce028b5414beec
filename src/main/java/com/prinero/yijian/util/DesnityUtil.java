/*
 * Forwards dp-to-pixel conversion to DisplayUtils.dp2px, so both give identical results.
 */
package com.prinero.yijian.util;

import android.content.Context;

/**
 * dp转像素
 */
public class DesnityUtil {

    public static int dp2px(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }
}
