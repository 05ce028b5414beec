/*
 * Paged coupon request that holds nothing beyond the page handed to BasePageReq, on a fixed path.
 */
package com.prinero.yijian.data.req.my;

import com.lib.http.bean.BasePageReq;

public class LoadCourseCouponReq extends BasePageReq {
    public LoadCourseCouponReq(int page) {
        super(page);
    }

    @Override
    public String getUrlPath() {
        return "v2/myCurriculumCoupon";
    }
}
