/*
 * Callback the music service calls after it changes play state, to refresh control buttons.
 */
package com.prinero.yijian.service;

public interface MusicPlayListenter {
    void refreshControlBt();
}
