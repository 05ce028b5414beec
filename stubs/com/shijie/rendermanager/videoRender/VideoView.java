// Stand-in for the "shijie" live-room SDK (com.shijie): the view a video stream is drawn in; a plain black view
// here (no decoder).
package com.shijie.rendermanager.videoRender;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class VideoView extends View {

    public VideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }
}
