/*
 * A points-history response: the remaining balance as a string, plus the entries that the record
 * list adapter binds one per row.
 */
package com.prinero.yijian.mvp.ui.my.shop.bean.resp;

import com.lib.entity.BaseBean;
import com.prinero.yijian.bean.my.integral.IntegralInfoBean;

import java.util.List;

/**
 * 积分记录
 */
public class BabyCoinsRecordListOutResp extends BaseBean {
    private String remain_gold; // 剩余积分
    private List<IntegralInfoBean> lists;

    public String getRemain_gold() {
        return remain_gold;
    }

    public List<IntegralInfoBean> getLists() {
        return lists;
    }
}
