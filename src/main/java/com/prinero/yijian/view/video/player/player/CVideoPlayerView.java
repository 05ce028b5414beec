/*
 * FrameLayout subclass with only the two standard view constructors; it adds no layout or drawing
 * behaviour of its own.
 */
package com.prinero.yijian.view.video.player.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 视频播放页中承载视频画面的容器
 */
public class CVideoPlayerView extends FrameLayout {

    public CVideoPlayerView(Context context) {
        super(context);
    }

    public CVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
