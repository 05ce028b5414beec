/*
 * One blood-pressure measurement with integer pressures and a string time. Int fields that were
 * not set default to 0, not null.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

/**
 * 一次血压测量
 */
public class BBloodPressureSlotResp extends BaseBean {
    private int systolic;
    private int diastolic;
    private String time;

    public int getSystolic() {
        return systolic;
    }

    public int getDiastolic() {
        return diastolic;
    }

    public String getTime() {
        return time;
    }
}
