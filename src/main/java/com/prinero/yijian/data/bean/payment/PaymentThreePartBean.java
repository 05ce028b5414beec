/*
 * Carries only the signed order string returned when a third-party payment order is placed.
 */
package com.prinero.yijian.data.bean.payment;

import com.lib.entity.BaseBean;

/**
 * 第三方支付下单结果
 */
public class PaymentThreePartBean extends BaseBean {
    private String sign; // 支付宝订单信息

    public String getSign() {
        return sign;
    }
}
