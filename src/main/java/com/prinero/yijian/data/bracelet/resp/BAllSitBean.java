/*
 * Read-only settings for the sedentary reminder: two int switches where 1 means on, plus start and
 * end times.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

/**
 * 久坐提醒设置
 */
public class BAllSitBean extends BaseBean {
    private int status; // 1 开启
    private int is_disturb; // 1 午休免打扰
    /**
     * Start and end of the reminder window, returned as received with no parsing.
     */
    private String stime;
    private String etime;

    public int getStatus() {
        return status;
    }

    public int getIs_disturb() {
        return is_disturb;
    }

    public String getStime() {
        return stime;
    }

    public String getEtime() {
        return etime;
    }
}
