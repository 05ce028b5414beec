// Stand-in for Tencent LiteAV's TXLivePlayConfig (com.tencent.rtmp): player settings; the stand-in
// player takes the defaults.
package com.tencent.rtmp;

public class TXLivePlayConfig {
}
