/*
 * Request for a single coach's info, identified by the coach id given at construction.
 */
package com.prinero.yijian.data.req.coach;

import com.lib.http.bean.BaseReq;

public class LoadCoachDetailReq extends BaseReq {

    private int coach_id;

    public LoadCoachDetailReq(int coach_id) {
        this.coach_id = coach_id;
    }

    @Override
    public String getUrlPath() {
        return "v5/coaches/info";
    }
}
