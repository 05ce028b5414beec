/*
 * Reads and sets the volume of the music stream through AudioManager, so every call affects media
 * playback volume and not ringer or alarm volume.
 */
package com.prinero.yijian.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * 媒体音量
 */
public class SystemUtils {

    private static AudioManager audio(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static int getVoiceMax(Context context) {
        return audio(context).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getVoiceCurrent(Context context) {
        return audio(context).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setVoiceSize(Context context, int volume) {
        // Flags 0 changes the level without showing the system volume panel. The value uses the
        // scale given by getVoiceMax.
        audio(context).setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }
}
