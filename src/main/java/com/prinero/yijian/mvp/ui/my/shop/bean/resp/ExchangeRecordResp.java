/*
 * One exchange record as returned by the server; all values are strings, including coin, which the
 * adapter shows with a minus sign.
 */
package com.prinero.yijian.mvp.ui.my.shop.bean.resp;

import com.lib.entity.BaseBean;

/**
 * 兑换记录
 */
public class ExchangeRecordResp extends BaseBean {
    private String good_name;
    private String cover;
    private String coin;
    private String add_time;

    public String getGood_name() {
        return good_name;
    }

    public String getCover() {
        return cover;
    }

    public String getCoin() {
        return coin;
    }

    public String getAdd_time() {
        return add_time;
    }
}
