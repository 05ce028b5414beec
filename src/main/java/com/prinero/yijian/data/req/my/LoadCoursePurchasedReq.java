/*
 * Paged purchased-course request that holds only the page passed to BasePageReq, with a fixed
 * path.
 */
package com.prinero.yijian.data.req.my;

import com.lib.http.bean.BasePageReq;

public class LoadCoursePurchasedReq extends BasePageReq {

    public LoadCoursePurchasedReq(int page) {
        super(page);
    }

    @Override
    public String getUrlPath() {
        return "v2/buyCurriculum";
    }
}
