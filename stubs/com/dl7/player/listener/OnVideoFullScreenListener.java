// Stand-in for IjkPlayerView's (com.dl7.player) full-screen listener.
package com.dl7.player.listener;

public interface OnVideoFullScreenListener {
    void onFullScreen(boolean isFullScreen);
}
