/*
 * Groups the sleep segments of one night under a single time. Both fields are filled through
 * setters and stay null until they are set.
 */
package com.prinero.yijian.data.bracelet.req;

import java.util.List;

/**
 * 手环一晚的睡眠
 */
public class BHomeSleepOutReq {
    private String time;
    private List<BHomeSleepReq> list;

    public void setTime(String time) {
        this.time = time;
    }

    public void setList(List<BHomeSleepReq> list) {
        this.list = list;
    }
}
