/*
 * Reads one frame from the video file at mPath with MediaMetadataRetriever, returning null when
 * the source cannot be opened.
 */
package com.prinero.yijian.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * 读取本地视频的帧（用作封面）
 */
public class ExtractVideoInfoUtil {

    private final String mPath;

    public ExtractVideoInfoUtil(String path) {
        mPath = path;
    }

    /**
     * 视频的第一帧，读取失败时为null
     */
    public Bitmap extractFrame() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mPath);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            // release runs on every path, even after the return, so the native retriever is always
            // freed; its own errors are only logged so they never replace the result.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
