package com.prinero.yijian.util.live;

import com.shijie.room.Room;
import com.shijie.room.RoomCallback;

/**
 * Gives the RoomCallback methods empty bodies so a subclass overrides only the events it cares
 * about; events not overridden are ignored. LiveManager's anonymous subclass handles errors, the
 * first video frame and stream removal.
 */
public abstract class RoomCallbackAdapter implements RoomCallback {
    @Override
    public void onRemoteUserJoined(String s) {

    }

    @Override
    public void onRemoteUserLeaved(String s) {

    }

    @Override
    public void onLocalUserJoined() {

    }

    @Override
    public void onLocalUserLeaved(Room.EngineErrorTypeT engineErrorTypeT) {

    }

    @Override
    public void onError(String s, Room.EngineErrorTypeT type) {

    }

    @Override
    public void onRemoteVideoResize(String s, int width, int height) {

    }

    /**
     * LiveManager's override reads only the first argument, as the stream id to stop.
     */
    @Override
    public void onRemoteVideoStreamRemoved(String s, String s1) {

    }

    @Override
    public void onSpeakingStatusChanged(String s, boolean b) {

    }

    @Override
    public void onFirstVideoFrameReceived(String s) {

    }

    @Override
    public void onUsersVolumeChanged(RoomCallback.UserVolume[] userVolumes) {

    }
}
