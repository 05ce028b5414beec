/*
 * Immutable event posted during a course video download, carrying the course id, a stage code, the
 * progress and total, and the finished file path.
 */
package com.prinero.yijian.event.college;

/**
 * 课程视频下载进度事件：type 0 开始，1 正在下载(progress 达到 total 即完成，带 filePath)，3 失败
 */
public class DownloadCourseEvent {
    private final int cid;
    private final int type;
    /**
     * A receiver can derive a percentage as progress * 100 / total, e.g. 512 of 2048 gives 25; a
     * total of 0 would divide by zero.
     */
    private final long progress;
    private final long total;
    private final String filePath;

    public DownloadCourseEvent(int cid, int type, long progress, long total, String filePath) {
        this.cid = cid;
        this.type = type;
        this.progress = progress;
        this.total = total;
        this.filePath = filePath;
    }

    public int getCid() {
        return cid;
    }

    public int getType() {
        return type;
    }

    public long getProgress() {
        return progress;
    }

    public long getTotal() {
        return total;
    }

    public String getFilePath() {
        return filePath;
    }
}
