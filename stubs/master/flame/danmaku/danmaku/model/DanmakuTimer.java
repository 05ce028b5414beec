// Stand-in for DanmakuFlameMaster's DanmakuTimer (master.flame.danmaku): the type the draw callback names.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
}
