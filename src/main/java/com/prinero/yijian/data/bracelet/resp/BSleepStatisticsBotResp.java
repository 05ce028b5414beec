/*
 * One day of sleep statistics, read-only: the display date, four minute totals as ints, and the
 * fall-asleep and get-up times as strings.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

/**
 * 睡眠统计的一天 (分钟)
 */
public class BSleepStatisticsBotResp extends BaseBean {
    private String show_date;
    private int total;
    private int deep;
    private int light;
    private int awake;
    /**
     * These two times are strings, not minute counts like the ints above, so any arithmetic on
     * them needs parsing first.
     */
    private String fall_asleep;
    private String get_up;

    public String getShow_date() {
        return show_date;
    }

    public int getTotal() {
        return total;
    }

    public int getDeep() {
        return deep;
    }

    public int getLight() {
        return light;
    }

    public int getAwake() {
        return awake;
    }

    public String getFall_asleep() {
        return fall_asleep;
    }

    public String getGet_up() {
        return get_up;
    }
}
