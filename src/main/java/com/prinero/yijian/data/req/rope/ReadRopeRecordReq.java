/*
 * Asks for one rope session's details by its log_id, which is stored as given, on a fixed path.
 */
package com.prinero.yijian.data.req.rope;

import com.lib.http.bean.BaseReq;

public class ReadRopeRecordReq extends BaseReq {
    private String log_id;

    public ReadRopeRecordReq(String log_id) {
        this.log_id = log_id;
    }

    @Override
    public String getUrlPath() {
        return "v5/skip/log-info";
    }
}
