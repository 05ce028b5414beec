// Stand-in for DanmakuFlameMaster's AndroidDisplayer (master.flame.danmaku): only the config type the
// cache stuffers name.
package master.flame.danmaku.danmaku.model.android;

public class AndroidDisplayer {

    public static class DisplayerConfig {
    }
}
