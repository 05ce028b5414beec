/*
 * Holds a type int and a method int for the fixed buy path.
 */
package com.prinero.yijian.data.req.payment;

import com.lib.http.bean.BaseReq;

public class PaymentCourseWithThreePartReq extends BaseReq {
    private int method;
    private int type;

    /**
     * Parameters come as type then method, the reverse of the field order, so mind the order at
     * call sites.
     */
    public PaymentCourseWithThreePartReq(int type, int method) {
        this.method = method;
        this.type = type;
    }


    @Override
    public String getUrlPath() {
        return "v2/buyVip";
    }
}
