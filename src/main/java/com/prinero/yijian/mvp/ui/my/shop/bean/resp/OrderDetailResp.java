package com.prinero.yijian.mvp.ui.my.shop.bean.resp;

import com.lib.entity.BaseBean;

/**
 * 订单详情
 */
public class OrderDetailResp extends BaseBean {
}
