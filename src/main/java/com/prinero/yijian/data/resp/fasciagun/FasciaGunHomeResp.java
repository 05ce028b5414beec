/*
 * Response bean holding a single int, min_report_time, which reads 0 when never set.
 */
package com.prinero.yijian.data.resp.fasciagun;

import com.lib.entity.BaseBean;

public class FasciaGunHomeResp extends BaseBean {

    private int min_report_time;

    public int getMin_report_time() {
        return min_report_time;
    }

    public void setMin_report_time(int min_report_time) {
        this.min_report_time = min_report_time;
    }
}
