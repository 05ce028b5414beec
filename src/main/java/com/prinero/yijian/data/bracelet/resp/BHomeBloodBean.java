/*
 * Blood-pressure summary for the band home screen: two integer pressures and the date string they
 * belong to, exposed read-only.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

/**
 * 手环首页血压
 */
public class BHomeBloodBean extends BaseBean {
    private int systolic;
    private int diastolic;
    private String date;

    public int getSystolic() {
        return systolic;
    }

    public int getDiastolic() {
        return diastolic;
    }

    public String getDate() {
        return date;
    }
}
