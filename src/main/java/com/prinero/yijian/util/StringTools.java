/*
 * Null-tolerant helpers for reading TextView text and comparing strings.
 */
package com.prinero.yijian.util;

import android.widget.TextView;

/**
 * 字符串工具
 */
public class StringTools {

    /**
     * TextView中去掉首尾空格的文字，控件为空时返回""
     */
    public static String getTextviewString(TextView textView) {
        if (textView == null || textView.getText() == null) {
            return "";
        }
        // Trimming removes leading and trailing whitespace, so text made only of spaces yields an
        // empty string.
        return textView.getText().toString().trim();
    }

    /**
     * 两个字符串相等（都为null也算相等）
     */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
