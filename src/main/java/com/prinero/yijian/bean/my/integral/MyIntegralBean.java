/*
 * Read-only summary of the user's points: avatar, current balance, today's gain and a strategy
 * page address. Both counts are held as strings rather than numbers.
 */
package com.prinero.yijian.bean.my.integral;

/**
 * 我的积分
 */
public class MyIntegralBean {
    private String head_img;
    private String current_coin;
    private String get_coin; // 今日获得
    private String strategy_url; // 积分攻略

    public String getHead_img() {
        return head_img;
    }

    public String getCurrent_coin() {
        return current_coin;
    }

    public String getGet_coin() {
        return get_coin;
    }

    public String getStrategy_url() {
        return strategy_url;
    }
}
