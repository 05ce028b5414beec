/*
 * One province, city or district option: the name labels the dialog entry, and city_code either
 * fetches the next level or becomes the chosen area code.
 */
package com.prinero.yijian.mvp.ui.my.shop.bean.resp;

import com.lib.entity.BaseBean;

/**
 * 省/市/区选项
 */
public class AddressPubResp extends BaseBean {
    private String city_code;
    private String name;

    public String getCity_code() {
        return city_code;
    }

    public String getName() {
        return name;
    }
}
