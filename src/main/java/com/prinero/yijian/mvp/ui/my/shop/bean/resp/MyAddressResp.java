/*
 * A saved delivery address with read-only fields. The address list joins address_name and
 * address_detail. The edit form pre-fills from these fields and uses city_code as the starting
 * area code. Only is_default == 1 marks the default address.
 */
package com.prinero.yijian.mvp.ui.my.shop.bean.resp;

import com.lib.entity.BaseBean;

/**
 * 收货地址
 */
public class MyAddressResp extends BaseBean {
    private String address_id;
    private String name;
    private String contact_phone;
    private String city_code;
    private String address_name; // 省市区
    private String address_detail;
    private int is_default; // 1 默认地址

    public String getAddress_id() {
        return address_id;
    }

    public String getName() {
        return name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getAddress_name() {
        return address_name;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public int getIs_default() {
        return is_default;
    }
}
