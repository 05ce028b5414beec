// Stand-in for DanmakuFlameMaster's IDanmakus (master.flame.danmaku): a set of comments.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {
    Collection<BaseDanmaku> getCollection();
}
