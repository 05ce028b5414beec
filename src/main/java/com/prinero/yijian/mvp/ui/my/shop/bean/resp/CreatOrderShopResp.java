/*
 * Response of order creation and of the exchange request; order_id identifies the order for the
 * exchange step.
 */
package com.prinero.yijian.mvp.ui.my.shop.bean.resp;

import com.lib.entity.BaseBean;

/**
 * 下单结果
 */
public class CreatOrderShopResp extends BaseBean {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
