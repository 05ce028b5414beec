/*
 * Wraps today's blood-pressure readings as a list of slot objects. The list is null when the field
 * was not filled.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * 今日血压
 */
public class BBloodPressureResp extends BaseBean {
    private List<BBloodPressureSlotResp> time_slots;//当天各次测量

    public List<BBloodPressureSlotResp> getTime_slots() {
        return time_slots;
    }
}
