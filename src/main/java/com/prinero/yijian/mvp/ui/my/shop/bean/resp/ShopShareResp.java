package com.prinero.yijian.mvp.ui.my.shop.bean.resp;

import com.lib.entity.BaseBean;

/**
 * 商品分享内容
 */
public class ShopShareResp extends BaseBean {
}
