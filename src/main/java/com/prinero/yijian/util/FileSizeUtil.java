/*
 * Sums the byte sizes of a file or of a whole directory tree, then scales the total to the
 * requested unit.
 */
package com.prinero.yijian.util;

import java.io.File;

/**
 * 文件大小
 */
public class FileSizeUtil {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * 文件或文件夹（含子文件）的大小，sizeType: 1 B、2 KB、3 MB、4 GB；不存在时为0
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = filePath == null ? 0 : getSize(new File(filePath));
        double value = size;
        // Divides sizeType-1 times, capped at GB: 5242880 bytes with type 3 gives 5.0 MB. Types
        // above 4 act as GB, and 1 or less as bytes.
        for (int i = SIZETYPE_B; i < sizeType && i < SIZETYPE_GB; i++) {
            value /= 1024;
        }
        return value;
    }

    private static long getSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for unreadable directories, which then count as 0.
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }
}
