/*
 * Computes the public Pictures directory path once, at class initialization.
 */
package com.lib.utils.photo;

import android.os.Environment;

import java.io.File;

/**
 * 图片保存目录
 */
public class PhotoManager {

    /**
     * 系统相册目录(以 / 结尾)，首次使用时创建
     */
    public static final String TEMP_PATH = picturesDir();

    private static String picturesDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }
}
