package com.prinero.yijian.mvp.ui.my.shop.bean.resp;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * 积分记录
 */
public class BabyCoinsRecordListOutResp extends BaseBean {
    private String remain_gold; // 剩余积分
    private List<BaseBean> lists;

    public String getRemain_gold() {
        return remain_gold;
    }

    public List<BaseBean> getLists() {
        return lists;
    }
}
