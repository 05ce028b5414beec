/*
 * Writes a bitmap to a path as a JPEG at quality 90, creating any missing parent directories. Null
 * input or a failed write returns false.
 */
package com.prinero.yijian.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class BimpUtil {

    /**
     * 以JPEG保存到filePath，目录不存在时创建；成功返回true
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath) {
        if (bitmap == null || filePath == null) {
            return false;
        }
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // try-with-resources closes the stream on every path. A failed mkdirs shows up here as an
        // IOException.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
