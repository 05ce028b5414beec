// Stand-in for the Lelink casting SDK (com.hpplay).
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface IConnectListener {

    /** type 1: Lelink */
    void onConnect(LelinkServiceInfo info, int type);

    /** what 212000: disconnected; 212010: connect failed (extra 212011 failed) */
    void onDisconnect(LelinkServiceInfo info, int what, int extra);
}
