/*
 * Parameterless request whose URL path is the fatPlanStatus endpoint.
 */
package com.prinero.yijian.data.req.fat;

import com.lib.http.bean.BaseReq;

public class LoadFatPlanStatusReq extends BaseReq {

    @Override
    public String getUrlPath() {
        return "fatPlanStatus";
    }
}
