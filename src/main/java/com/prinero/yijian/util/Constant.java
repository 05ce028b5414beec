/*
 * Holds shared constants: a regular expression for e-mail checks, the display text for treadmill
 * error codes, and the icon chosen for a band workout type.
 */
package com.prinero.yijian.util;

import com.prinero.yijian.R;

import java.util.Locale;

/**
 * 常量与对照
 */
public class Constant {

    /**
     * 邮箱格式
     */
    public static final String EMAIL_REG = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";

    /**
     * 跑步机故障码的显示形式，如 5 -> "E05"，10 -> "E10"
     */
    public static String getShowErrorCode(int errorCode) {
        // %02d pads to at least two digits and Locale.US keeps ASCII digits, so 123 gives "E123"
        // with no truncation.
        return String.format(Locale.US, "E%02d", errorCode);
    }

    /**
     * 手环运动记录的类型图标：1 室外跑，2 室外骑行
     */
    public static int getSporttype(int sportType) {
        // Only 2 selects cycling; 1 and any unknown type fall back to the running icon.
        if (sportType == 2) {
            return R.mipmap.sporting_qi;
        }
        return R.mipmap.sporting_run;
    }
}
