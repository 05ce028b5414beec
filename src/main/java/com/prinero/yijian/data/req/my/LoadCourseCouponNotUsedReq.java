/*
 * Paged request that carries only the page number passed to BasePageReq, with a fixed path.
 */
package com.prinero.yijian.data.req.my;

import com.lib.http.bean.BasePageReq;

public class LoadCourseCouponNotUsedReq extends BasePageReq {

    public LoadCourseCouponNotUsedReq(int page) {
        super(page);
    }

    @Override
    public String getUrlPath() {
        return "v2/curriculumCouponUsed";
    }
}
