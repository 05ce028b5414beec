/*
 * One goods line on the order confirmation. All values are mutable strings, including price, num
 * and total_price. The confirmation adapter shows them as text without parsing, so any format the
 * server sends appears unchanged.
 */
package com.prinero.yijian.mvp.ui.my.shop.bean.resp;

import com.lib.entity.BaseBean;

/**
 * 确认订单里的一件商品
 */
public class ShopcartResp extends BaseBean {
    private String good_name;
    private String desc;
    private String cover;
    private String price;
    private String num;
    private String specs_name;
    private String total_price;

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSpecs_name() {
        return specs_name;
    }

    public void setSpecs_name(String specs_name) {
        this.specs_name = specs_name;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
