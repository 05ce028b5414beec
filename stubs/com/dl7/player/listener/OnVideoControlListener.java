// Stand-in for IjkPlayerView's (com.dl7.player) play/pause listener.
package com.dl7.player.listener;

public interface OnVideoControlListener {
    void play();

    void pause();
}
