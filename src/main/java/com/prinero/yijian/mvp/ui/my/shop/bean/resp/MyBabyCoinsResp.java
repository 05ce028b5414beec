package com.prinero.yijian.mvp.ui.my.shop.bean.resp;

import com.lib.entity.BaseBean;

/**
 * 我的积分
 */
public class MyBabyCoinsResp extends BaseBean {
}
