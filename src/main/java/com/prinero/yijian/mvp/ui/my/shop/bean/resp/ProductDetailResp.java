/*
 * Goods detail data with read-only fields. The coin price, totals and balances are strings and
 * never parsed here. goods_num is the only numeric quantity. The current* fields hold the spec
 * chosen on the detail page and the user's points.
 */
package com.prinero.yijian.mvp.ui.my.shop.bean.resp;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * 商品详情, current* 为详情页选中的规格
 */
public class ProductDetailResp extends BaseBean {
    private String good_id;
    private String good_name;
    private String desc;
    private List<String> picture;
    private String coin; // 单价(积分)
    private int goods_num;
    private String total_price;
    private String currentSpecId;
    private String currentSpecName;
    private String currentCoins; // 用户当前的积分

    public String getGood_id() {
        return good_id;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getPicture() {
        return picture;
    }

    public String getCoin() {
        return coin;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getCurrentSpecId() {
        return currentSpecId;
    }

    public String getCurrentSpecName() {
        return currentSpecName;
    }

    public String getCurrentCoins() {
        return currentCoins;
    }
}
