// Stand-in for the Lelink casting SDK (com.hpplay).
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {

    /** state 1: the receivers found so far; -1: not authorised */
    void onBrowse(int state, List<LelinkServiceInfo> list);
}
