/*
 * Carries one date value for the sign record path; the date string is stored as given, unchecked.
 */
package com.prinero.yijian.data.req.home.sign;

import com.lib.http.bean.BaseReq;

public class LoadSignRecordListReq extends BaseReq {
    private String date;

    public LoadSignRecordListReq(String date) {
        this.date = date;
    }


    @Override
    public String getUrlPath() {
        return "v5/sign/record";
    }
}
