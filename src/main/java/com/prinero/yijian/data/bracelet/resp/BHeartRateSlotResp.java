/*
 * Heart rate of one time slot as an int, which defaults to 0 when not set.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

/**
 * 一个时段的心率
 */
public class BHeartRateSlotResp extends BaseBean {
    private int heart;

    public int getHeart() {
        return heart;
    }
}
