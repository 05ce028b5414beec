// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib.entity): one picked image or video.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String pictureType;
    private final String compressPath;

    /** compressPath 为 null 表示没有压缩 */
    public LocalMedia(String path, String pictureType, String compressPath) {
        this.path = path;
        this.pictureType = pictureType;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    /** MIME 类型，如 image/jpeg、video/mp4 */
    public String getPictureType() {
        return pictureType;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }
}
