/*
 * Holds a notice type and a status, both plain ints stored unchecked, for the fixed change-notice
 * path.
 */
package com.prinero.yijian.data.req.message;

import com.lib.http.bean.BaseReq;

public class ChangeNoticeTypeReq extends BaseReq {
    private int type;
    private int status;

    public ChangeNoticeTypeReq(int type, int status) {
        this.type = type;
        this.status = status;
    }

    @Override
    public String getUrlPath() {
        return "changeNoticeType";
    }
}
