// Stand-in for Tencent LiteAV's TXCloudVideoView (com.tencent.rtmp.ui): the view the live picture is
// drawn into; here a plain, empty view (the served class fails bytecode verification on the JVM).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * onDestroy frees nothing, unlike LiteAV, whose view releases its renderer.
 */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onDestroy() {
    }
}
