/*
 * Request that carries only a cid string and reports sysBarrage as its endpoint path.
 */
package com.prinero.yijian.data.req.video;

import com.lib.http.bean.BaseReq;

public class LoadSysBarrageReq extends BaseReq {
    private String cid;


    public LoadSysBarrageReq(String cid) {
        this.cid = cid;
    }

    @Override
    public String getUrlPath() {


        return "sysBarrage";
    }
}
