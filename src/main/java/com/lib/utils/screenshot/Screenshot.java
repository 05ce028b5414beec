/*
 * Renders a View into a bitmap synchronously on the calling thread, can also save it as a JPEG,
 * and reports through a listener. The Builder collects the target, long mode, file path and
 * listener; build wraps them, and start runs the whole capture. The listener sees onPreStart
 * first, then onSuccess or onFail with CODE_NO_TARGET or CODE_FAIL.
 */
package com.lib.utils.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.lib.utils.screenshot.callback.ScreenshotListener;

import java.io.FileOutputStream;

/**
 * 把一个 View 画成图片；WebView 长图模式下画出整页内容。设置了文件路径时同时保存为 jpg
 */
public class Screenshot {

    public static final int CODE_NO_TARGET = 1;
    public static final int CODE_FAIL = 2;

    private final Builder mBuilder;

    private Screenshot(Builder builder) {
        mBuilder = builder;
    }

    public void start() {
        ScreenshotListener listener = mBuilder.listener;
        if (listener != null) {
            listener.onPreStart();
        }
        View target = mBuilder.target;
        // A width of 0 means the view is not laid out yet, so start must run after layout.
        if (target == null || target.getWidth() <= 0) {
            if (listener != null) {
                listener.onFail(CODE_NO_TARGET, "target view is not laid out");
            }
            return;
        }
        // Long mode applies only to a WebView; any other target gives a normal capture, and
        // isWebViewShapt is false.
        boolean isWebView = mBuilder.isLongScreenshot && target instanceof WebView;
        try {
            int height = target.getHeight();
            if (isWebView) {
                WebView webView = (WebView) target;
                // getContentHeight is in CSS pixels, and multiplying by density gives device
                // pixels: 3000 at density 3 is 9000, which is used if larger than the view.
                height = Math.max(height, (int) (webView.getContentHeight() * webView.getResources().getDisplayMetrics().density));
            }
            // RGB_565 uses 2 bytes per pixel, so 1080 x 9000 needs about 19 MB; an
            // OutOfMemoryError becomes CODE_FAIL.
            Bitmap bitmap = Bitmap.createBitmap(target.getWidth(), height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // RGB_565 has no alpha, so the white fill keeps transparent regions from turning
            // black.
            canvas.drawColor(Color.WHITE);
            target.draw(canvas);
            if (!TextUtils.isEmpty(mBuilder.filePath)) {
                FileOutputStream out = new FileOutputStream(mBuilder.filePath);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } finally {
                    // The file is closed before onSuccess, so the listener can read it at once.
                    out.close();
                }
            }
            if (listener != null) {
                listener.onSuccess(bitmap, isWebView);
            }
        } catch (Exception | OutOfMemoryError e) {
            if (listener != null) {
                listener.onFail(CODE_FAIL, e.getMessage());
            }
        }
    }

    public static class Builder {
        private View target;
        private boolean isLongScreenshot;
        private String filePath;
        private ScreenshotListener listener;

        /**
         * 未 setTarget 时截整个窗口
         */
        public Builder(Activity activity) {
            this.target = activity.getWindow().getDecorView();
        }

        public Builder setTarget(View target) {
            this.target = target;
            return this;
        }

        /**
         * true：WebView 截整页长图
         */
        public Builder setScreenshotType(boolean isLongScreenshot) {
            this.isLongScreenshot = isLongScreenshot;
            return this;
        }

        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder setScreenshotListener(ScreenshotListener listener) {
            this.listener = listener;
            return this;
        }

        public Screenshot build() {
            return new Screenshot(this);
        }
    }
}
