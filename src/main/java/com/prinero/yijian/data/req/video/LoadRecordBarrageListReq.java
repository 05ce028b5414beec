/*
 * Request that carries a cid and a pid string, stored as given, and reports recordBarrageList as
 * its endpoint path.
 */
package com.prinero.yijian.data.req.video;

import com.lib.http.bean.BaseReq;

public class LoadRecordBarrageListReq extends BaseReq {
    private String cid;
    private String pid;

    public LoadRecordBarrageListReq(String cid, String pid) {
        this.cid = cid;
        this.pid = pid;
    }

    @Override
    public String getUrlPath() {

        return "recordBarrageList";
    }
}
