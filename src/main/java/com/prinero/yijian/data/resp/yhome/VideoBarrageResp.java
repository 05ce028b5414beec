/*
 * Schedules one bullet comment: which barrage id to show and at which second of the recorded
 * course.
 */
package com.prinero.yijian.data.resp.yhome;

import com.lib.entity.BaseBean;

/**
 * 录播课程的弹幕
 */
public class VideoBarrageResp extends BaseBean {
    private int barrage_id;
    private int send_time; // 课程的第几秒

    public int getBarrage_id() {
        return barrage_id;
    }

    public int getSend_time() {
        return send_time;
    }
}
