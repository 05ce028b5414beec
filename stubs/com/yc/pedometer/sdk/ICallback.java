// Stand-in for the UTE band SDK (com.yc.pedometer): results of the band's commands and link, on the main thread.
package com.yc.pedometer.sdk;

import com.yc.pedometer.info.HeartRateHeadsetSportModeInfo;
import com.yc.pedometer.info.SportsModesInfo;

public interface ICallback {

    /** code 2: steps synced, 19: band disconnected, 20: band connected, 47: blood pressure synced, 82: 24-hour rate synced */
    void OnResult(boolean result, int code);

    /** dataType 33: channel closed, 34: APDU answered */
    void OnDataResult(boolean isSuccess, int dataType, byte[] data);

    void onCharacteristicWriteCallback(int code);

    void onIbeaconWriteCallback(boolean result, int setOrGet, int type, String data);

    void onQueryDialModeCallback(boolean result, int screenWith, int screenHeight, int screenCount);

    void onControlDialCallback(boolean result, int leftOrRight, int displayMode);

    void onSportsTimeCallback(boolean result, String calendar, int sportsTime, int type);

    void OnResultSportsModes(boolean result, int status, boolean switchStatus, int sportsModes, SportsModesInfo info);

    void OnResultHeartRateHeadset(boolean result, int code, int mCode, int amount, HeartRateHeadsetSportModeInfo info);
}
