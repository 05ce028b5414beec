// Stand-in for IjkPlayerView's (com.dl7.player) StringUtils: the one helper the app calls.
package com.dl7.player.utils;

public class StringUtils {

    /** 截到最多 length 个字符，截后若以 end 结尾（如 "123." ）则去掉它 */
    public static String subString(String str, int length, String end) {
        if (str == null || str.length() <= length) return str;
        String s = str.substring(0, length);
        return s.endsWith(end) ? s.substring(0, s.length() - end.length()) : s;
    }
}
