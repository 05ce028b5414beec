package com.prinero.yijian.mvp.ui.my.shop.bean.resp;

import com.lib.entity.BaseBean;

/**
 * 兑换记录
 */
public class ExchangeRecordResp extends BaseBean {
}
