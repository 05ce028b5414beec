/*
 * Carries a single user_id, which only the constructor sets because there is no setter, and names
 * "ownMessage" as its path.
 */
package com.prinero.yijian.data.bracelet.req;

import com.lib.http.bean.BaseReq;

public class BConfigReq extends BaseReq {


    private long user_id;


    public BConfigReq(long user_id) {
        this.user_id = user_id;
    }


    @Override
    public String getUrlPath() {
        return "ownMessage";
    }
}
