// Stand-in for DanmakuFlameMaster's BaseDanmakuParser (master.flame.danmaku): gives the comments a view starts with.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {

    protected abstract IDanmakus parse();

    public IDanmakus getDanmakus() {
        // This stub calls parse() on every call, while the library parses once and returns the
        // same set afterwards.
        return parse();
    }
}
