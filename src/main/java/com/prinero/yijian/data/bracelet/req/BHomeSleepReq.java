/*
 * One sleep segment for upload, fixed at construction: start and end times as strings plus an
 * integer state code.
 */
package com.prinero.yijian.data.bracelet.req;

/**
 * 手环睡眠的一段
 */
public class BHomeSleepReq {
    private String stime;
    private String etime;
    private int type; // 睡眠状态

    public BHomeSleepReq(String stime, String etime, int type) {
        this.stime = stime;
        this.etime = etime;
        this.type = type;
    }
}
