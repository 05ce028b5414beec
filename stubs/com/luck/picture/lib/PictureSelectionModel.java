// Stand-in for PictureSelector's PictureSelectionModel (com.luck.picture.lib): the settings chain; forResult
// opens the system picker (or the system camera) instead of the library's own gallery.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectionModel {
    private final Activity mActivity;
    private final int mMimeType;
    private final boolean mCamera;
    private int mMaxSelectNum = 9;
    private boolean mCompress;
    private String mCompressSavePath;
    private int mMinimumCompressSize = 100;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        mActivity = activity;
        mMimeType = mimeType;
        mCamera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    /** 以下几项属于原库自己的相册界面，系统选择器没有对应项 */
    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int second) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int second) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        mCompress = compress;
        return this;
    }

    public PictureSelectionModel compressSavePath(String path) {
        mCompressSavePath = path;
        return this;
    }

    /** 小于 size KB 的图片不压缩 */
    public PictureSelectionModel minimumCompressSize(int size) {
        mMinimumCompressSize = size;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent;
        if (mCamera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mMimeType == PictureMimeType.ofImage() ? new String[]{"image/*"} : new String[]{"image/*", "video/*"});
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectNum > 1);
        }
        PictureSelector.sCompress = mCompress;
        PictureSelector.sCompressSavePath = mCompressSavePath;
        PictureSelector.sMinimumCompressSize = mMinimumCompressSize;
        mActivity.startActivityForResult(intent, requestCode);
    }
}
