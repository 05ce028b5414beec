// Stand-in for DanmakuFlameMaster's DanmakuFactory (master.flame.danmaku): makes empty comments.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    /** 本替身的弹幕一律从右向左滚动，应用只建 TYPE_SCROLL_RL */
    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku();
    }
}
