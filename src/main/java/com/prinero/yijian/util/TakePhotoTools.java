/*
 * Launches PictureSelector for a single image, from either the gallery or the camera. Both paths
 * return through the same CHOOSE_REQUEST code, so one onActivityResult branch handles either
 * source.
 */
package com.prinero.yijian.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 选一张图片作分享背景：相册或拍照，结果在 onActivityResult 的 PictureConfig.CHOOSE_REQUEST 里
 */
public class TakePhotoTools {

    /**
     * 从相册选一张图片
     *
     * @param compress 是否压缩
     */
    public static void getPic(Activity activity, boolean compress) {
        // maxSelectNum(1) limits the gallery to one picture. compress decides whether the picked
        // file is compressed before it is returned.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .compress(compress)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 拍一张照片
     */
    public static void TakePhoto(Activity activity) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
