/*
 * Request that carries one p_id string and reports finishProgram as its endpoint path.
 */
package com.prinero.yijian.data.req.video;

import com.lib.http.bean.BaseReq;

public class FinishProgramReq extends BaseReq {
    private String p_id;

    public FinishProgramReq(String p_id) {
        this.p_id = p_id;
    }

    @Override
    public String getUrlPath() {


        return "finishProgram";
    }
}
