/*
 * Response bean that exposes a plan id and plan name through getters only, and declares two int
 * status constants, -1 and 0.
 */
package com.prinero.yijian.data.resp.fat;

import com.lib.entity.BaseBean;

public class LoadFatPlanStatusResp extends BaseBean {

    private int id;
    private String plan_name;

    public int getId() {
        return id;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public static final int TYPE_NEVER = -1;//从未
    public static final int TYPE_OVER = 0;//已结束
}
