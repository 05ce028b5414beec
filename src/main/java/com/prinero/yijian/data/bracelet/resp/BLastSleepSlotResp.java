/*
 * One returned sleep segment whose start and end are int minute values, while the upload segment
 * sends its times as strings.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

/**
 * 睡眠的一段 (分钟)
 */
public class BLastSleepSlotResp extends BaseBean {
    private int stime;
    private int etime;
    private int type; // 深睡/浅睡/清醒

    public int getStime() {
        return stime;
    }

    public int getEtime() {
        return etime;
    }

    public int getType() {
        return type;
    }
}
