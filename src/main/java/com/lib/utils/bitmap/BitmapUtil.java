/*
 * Inserts a bitmap into the system image store and reports success as a boolean instead of
 * throwing.
 */
package com.lib.utils.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * 图片工具
 */
public class BitmapUtil {

    /**
     * 保存到系统相册，成功返回 true
     */
    public static boolean savePictureToSystemGallery(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        try {
            // The current time in milliseconds serves as both title and description.
            String name = String.valueOf(System.currentTimeMillis());
            // insertImage returns null on failure, and any exception also ends in false.
            return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, name) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
