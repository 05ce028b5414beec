/*
 * Small string helpers for number checks, two-digit padding and joining lists.
 */
package com.lib.utils.string;

import android.text.TextUtils;

import java.util.List;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 是否为数字(整数或小数，可带负号)
     */
    public static boolean isNumber(String str) {
        // Digits must sit on both sides of a dot: "-1.5" passes, while ".5", "1." and "+1" fail.
        return !TextUtils.isEmpty(str) && str.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * 月或日补足两位，如 5 -> "05"
     */
    public static String formatDateMonthOrDay2Unit(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * 用分隔符连接，如 [a,b,c] + "," -> "a,b,c"
     */
    public static String joinSpecfications(List<String> list, String separator) {
        // A null list gives ""; TextUtils.join calls toString on each element, so [1, 2, 3] with
        // "," -> "1,2,3".
        return list == null ? "" : TextUtils.join(separator, list);
    }

    public static String joinIntSpecfications(List<Integer> list, String separator) {
        return list == null ? "" : TextUtils.join(separator, list);
    }
}
