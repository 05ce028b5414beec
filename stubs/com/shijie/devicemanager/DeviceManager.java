// Stand-in for the "shijie" live-room SDK (com.shijie): the phone's audio and camera devices. A viewer only plays
// audio; the stand-in keeps the device states.
package com.shijie.devicemanager;

import android.content.Context;

public class DeviceManager {

    private static long nextHandle = 1;

    private final long handle;
    private boolean speaker;
    private boolean playout;

    public DeviceManager(Context context) {
        synchronized (DeviceManager.class) {
            handle = nextHandle++;
        }
    }

    /** the engine handle a Room is made with */
    public long getNativeInstance() {
        return handle;
    }

    public void setSpeaker(boolean on) {
        speaker = on;
    }

    public boolean isSpeaker() {
        return speaker;
    }

    public void startAudioPlayoutDevice() {
        playout = true;
    }

    public void stopAudioDevice() {
        playout = false;
    }

    public boolean isAudioPlayout() {
        return playout;
    }

    /** a viewer never opened the camera */
    public void stopCamera() {
    }

    public void detachCallback() {
    }

    public void destroy() {
        playout = false;
    }
}
