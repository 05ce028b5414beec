/*
 * Request object that carries a single id string and reports lossFatInfoApp as its endpoint path.
 */
package com.prinero.yijian.data.req.substractfat;

import com.lib.http.bean.BaseReq;

public class SFCDetailReq extends BaseReq {
    private String id;

    public SFCDetailReq(String id) {
        this.id = id;
    }

    @Override
    public String getUrlPath() {
        return "lossFatInfoApp";
    }

}
