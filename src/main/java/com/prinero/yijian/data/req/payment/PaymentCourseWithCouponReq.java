/*
 * Carries one cid String for the fixed coupon order path, and the value is stored unchecked.
 */
package com.prinero.yijian.data.req.payment;

import com.lib.http.bean.BaseReq;

public class PaymentCourseWithCouponReq extends BaseReq {
    private String cid;

    public PaymentCourseWithCouponReq(String cid) {
        this.cid = cid;
    }

    @Override
    public String getUrlPath() {
        return "v2/orderByCoupon";
    }
}
