/*
 * Results of Screenshot.start; the onFail codes are Screenshot's CODE_NO_TARGET and CODE_FAIL.
 */
package com.lib.utils.screenshot.callback;

import android.graphics.Bitmap;

/**
 * 截图回调
 */
public interface ScreenshotListener {

    /**
     * @param isWebViewShapt 是否为 WebView 长图
     */
    void onSuccess(Bitmap bitmap, boolean isWebViewShapt);

    void onFail(int code, String message);

    void onPreStart();
}
