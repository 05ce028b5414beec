/*
 * Request to make a plan from one existing measurement record id.
 */
package com.prinero.yijian.data.req.fat;

import com.lib.http.bean.BaseReq;

public class CreateSportPlanReq extends BaseReq {

    private String record_id;

    public CreateSportPlanReq(String record_id) {
        this.record_id = record_id;
    }

    @Override
    public String getUrlPath() {
        return "fatMakePlan";
    }
}
