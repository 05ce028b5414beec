// Stand-in for the Lelink casting SDK (com.hpplay): what the receiver's player does.
package com.hpplay.sdk.source.api;

public interface ILelinkPlayerListener {

    void onLoading();

    void onStart();

    void onPause();

    void onCompletion();

    void onStop();

    void onSeekComplete(int position);

    void onInfo(int what, int extra);

    /** what 210000 extra 210004: receiver not online */
    void onError(int what, int extra);

    void onVolumeChanged(float percent);

    void onPositionUpdate(long position, long duration);
}
