/*
 * Request for one scheme's details at bracelet/getCustomInfo, identified by the string id given at
 * construction.
 */
package com.prinero.yijian.data.req.heartdrun;

import com.lib.http.bean.BaseReq;

public class HeartSystemSchemeInfoReq extends BaseReq {

    private String id;

    public HeartSystemSchemeInfoReq(String id) {
        this.id = id;
    }

    @Override
    public String getUrlPath() {
        return "bracelet/getCustomInfo";
    }
}
