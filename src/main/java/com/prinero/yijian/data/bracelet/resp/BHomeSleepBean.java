/*
 * Sleep totals in minutes for the home screen, as read-only ints. Nothing here checks that deep,
 * light and awake add up to total.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

/**
 * 手环首页睡眠(分钟)
 */
public class BHomeSleepBean extends BaseBean {
    private int total;
    private int deep;
    private int light;
    private int awake;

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
}
