// Stand-in for Tencent LiteAV's ITXLivePlayListener (com.tencent.rtmp): the served SDK's classes fail
// bytecode verification on the JVM (no stack map frames), so it can't load under Robolectric.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
