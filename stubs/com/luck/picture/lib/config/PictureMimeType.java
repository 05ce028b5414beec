// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib.config): what the gallery shows.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    /** 图片和视频都显示 */
    public static int ofAll() {
        return 0;
    }

    /** 只显示图片 */
    public static int ofImage() {
        return 1;
    }
}
