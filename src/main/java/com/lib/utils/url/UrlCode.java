/*
 * Percent-encodes a URL string but keeps the listed separator characters literal, so only other
 * characters, such as Chinese text or spaces, become %XX.
 */
package com.lib.utils.url;

import android.net.Uri;

/**
 * 地址编码：中文等字符转成 %XX，保留地址中的 :/?&=#% 等分隔符
 */
public class UrlCode {

    public static String toUrlEncode(String url) {
        if (url == null) {
            return null;
        }
        // Because % is in the allowed set, an existing %XX passes through as it is and does not
        // become %25XX.
        return Uri.encode(url, ":/?&=#%@+;,.-_~!*'()[]$");
    }
}
