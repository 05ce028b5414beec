/*
 * Paged request for the coach list; the constructor only forwards the page number to BasePageReq.
 */
package com.prinero.yijian.data.req.coach;

import com.lib.http.bean.BasePageReq;

public class LoadCoachListReq extends BasePageReq {

    public LoadCoachListReq(int current_page) {
        super(current_page);
    }

    @Override
    public String getUrlPath() {
        return "v5/coaches/list";
    }
}
