// Stand-in for DanmakuFlameMaster's DanmakuContext (master.flame.danmaku): the settings DanmakuView draws with.
package master.flame.danmaku.danmaku.model.android;

import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuContext {
    public DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    public int maxLines;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /** 本替身不合并相同弹幕 */
    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLinesPair) {
        // Only the TYPE_SCROLL_RL count is kept and a missing entry gives 0, while the library
        // applies a limit to each type in the map.
        Integer lines = maxLinesPair.get(BaseDanmaku.TYPE_SCROLL_RL);
        maxLines = lines == null ? 0 : lines;
        return this;
    }

    /** 本替身按行轮流排放，不做防重叠 */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventPair) {
        return this;
    }
}
