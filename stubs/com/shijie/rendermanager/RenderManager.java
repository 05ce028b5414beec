// Stand-in for the "shijie" live-room SDK (com.shijie): makes the video views and binds them to streams.
package com.shijie.rendermanager;

import android.content.Context;
import android.graphics.Point;

import com.shijie.rendermanager.videoRender.VideoView;

import java.util.LinkedHashMap;
import java.util.Map;

public class RenderManager {

    private final Context context;
    /** each view made, with the stream bound to it (null when none) */
    private final Map<VideoView, String> renders = new LinkedHashMap<>();

    public RenderManager(Context context) {
        this.context = context;
    }

    public VideoView createRender(Point size) {
        VideoView v = new VideoView(context);
        renders.put(v, null);
        return v;
    }

    /** the view bound to the stream, or null */
    public VideoView getRender(String streamId) {
        for (Map.Entry<VideoView, String> e : renders.entrySet()) {
            if (streamId != null && streamId.equals(e.getValue())) {
                return e.getKey();
            }
        }
        return null;
    }

    public void bindRenderWithStream(VideoView view, String streamId) {
        renders.put(view, streamId);
    }

    public void unbindRenderWithStream(VideoView view) {
        if (renders.containsKey(view)) {
            renders.put(view, null);
        }
    }

    public void destroyRender(VideoView view) {
        renders.remove(view);
    }

    public void destroy() {
        renders.clear();
    }
}
