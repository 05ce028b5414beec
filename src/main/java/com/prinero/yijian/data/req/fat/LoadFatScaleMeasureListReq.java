/*
 * Paged request for measurement records; only the page number is passed, and it goes to
 * BasePageReq.
 */
package com.prinero.yijian.data.req.fat;

import com.lib.http.bean.BasePageReq;

public class LoadFatScaleMeasureListReq extends BasePageReq {

    public LoadFatScaleMeasureListReq(int current_page) {
        super(current_page);
    }

    @Override
    public String getUrlPath() {
        return "measureRecord";
    }
}
