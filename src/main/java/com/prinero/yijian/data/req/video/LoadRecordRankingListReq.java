/*
 * Request that carries a cid and a pid string, stored as given, and reports recordRankingList as
 * its endpoint path.
 */
package com.prinero.yijian.data.req.video;

import com.lib.http.bean.BaseReq;

public class LoadRecordRankingListReq extends BaseReq {
    private String cid;
    private String pid;


    public LoadRecordRankingListReq(String cid, String pid) {
        this.cid = cid;
        this.pid = pid;
    }

    @Override
    public String getUrlPath() {


        return "recordRankingList";
    }
}
