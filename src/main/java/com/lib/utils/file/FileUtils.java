/*
 * Extracts an extension from a path or URL string.
 */
package com.lib.utils.file;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 取地址或文件名的扩展名(不含点、不含 ? 后的参数)，如 "http://a/b.png?x=1" -> "png"；没有扩展名时为 ""
     */
    public static String getFileType(String path) {
        if (path == null) {
            return "";
        }
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        // dot > slash keeps the dot inside the last segment: "a.b/c" gives "", "x.tar.gz" gives
        // "gz", and "file." gives "".
        return dot > slash ? path.substring(dot + 1) : "";
    }
}
