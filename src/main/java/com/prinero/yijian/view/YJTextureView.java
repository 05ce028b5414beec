/*
 * A TextureView that measures itself to the largest size inside the available space that keeps the
 * aspect ratio given by setVideoSize. With a rotation of exactly 90 or 270 the measure specs are
 * swapped before fitting. Without a positive video size it measures like a plain view.
 */
package com.prinero.yijian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * 视频画面：知道视频宽高后按原比例缩放到父容器内居中显示，旋转90/270度时宽高互换
 */
public class YJTextureView extends TextureView {

    private int mVideoWidth;
    private int mVideoHeight;

    public YJTextureView(Context context) {
        super(context);
    }

    public YJTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 宽或高不大于0（如 MATCH_PARENT）时按布局参数的大小显示
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        if (mVideoWidth != videoWidth || mVideoHeight != videoHeight) {
            mVideoWidth = videoWidth;
            mVideoHeight = videoHeight;
            // Only a real size change triggers a new measure.
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rotation = (int) getRotation();
        if (rotation == 90 || rotation == 270) {
            int tempSpec = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = tempSpec;
        }
        if (mVideoWidth <= 0 || mVideoHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // getDefaultSize returns the spec's size for AT_MOST and EXACTLY, and the video size when
        // the spec is unspecified.
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        // 按视频比例缩进可用区域：更宽的一边收窄
        if ((long) mVideoWidth * height > (long) width * mVideoHeight) {
            // The ratios are cross-multiplied in long to avoid overflow. For example, a 1920x1080
            // video in 1080x1920 gives 1920*1920 > 1080*1080, so height becomes 1080*1080/1920 =
            // 607.
            height = (int) ((long) width * mVideoHeight / mVideoWidth);
        } else {
            width = (int) ((long) height * mVideoWidth / mVideoHeight);
        }
        setMeasuredDimension(width, height);
    }
}
