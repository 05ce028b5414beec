/*
 * Request body for creating an address; AddAddressActivity fills all five fields from its form.
 */
package com.prinero.yijian.mvp.ui.my.shop.bean.req;

/**
 * 新增收货地址的参数
 */
public class AddAddressReq {
    public String area_id; // 城市编码
    public String address; // 详细地址
    public int is_default; // 1 默认地址
    public String consignee_name;
    public String consignee_phone;
}
