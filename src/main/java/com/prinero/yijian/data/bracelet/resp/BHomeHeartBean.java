/*
 * Heart-rate range for the home screen as read-only min and max ints, both 0 when not set.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

/**
 * 手环首页心率
 */
public class BHomeHeartBean extends BaseBean {
    private int min;
    private int max;

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
