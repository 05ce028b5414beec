// Stand-in for the "shijie" live-room SDK (com.shijie): room events.
package com.shijie.room;

public interface RoomCallback {

    void onRemoteUserJoined(String uid);

    void onRemoteUserLeaved(String uid);

    void onLocalUserJoined();

    void onLocalUserLeaved(Room.EngineErrorTypeT error);

    void onError(String message, Room.EngineErrorTypeT type);

    void onRemoteVideoResize(String streamId, int width, int height);

    void onRemoteVideoStreamRemoved(String uid, String streamId);

    void onSpeakingStatusChanged(String uid, boolean speaking);

    /** a remote stream's first frame arrived: it can be shown */
    void onFirstVideoFrameReceived(String streamId);

    void onUsersVolumeChanged(UserVolume[] volumes);

    /** one user's speaking volume (type only; no audio levels here) */
    class UserVolume {
    }
}
