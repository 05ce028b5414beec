/*
 * Check-in list: the streak length, the coins earned by this check-in, and one ListBean per listed
 * day.
 */
package com.prinero.yijian.data.resp.home.sign;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * 签到列表
 */
public class LoadSignListResp extends BaseBean {
    private int days; // 连续签到天数
    private int coin; // 本次签到获得的积分
    private List<ListBean> list;

    public int getDays() {
        return days;
    }

    public int getCoin() {
        return coin;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Plain nested class for one day. Its own coin belongs to that day, unlike the outer coin for
     * the current check-in.
     */
    public static class ListBean {
        private int num; // 第几天
        private int coin;
        private boolean is_sign;

        public int getNum() {
            return num;
        }

        public int getCoin() {
            return coin;
        }

        /**
         * The getter uses get rather than is, unlike LoadSignRecordListResp, which exposes the
         * same kind of flag as isSigned().
         */
        public boolean getIs_sign() {
            return is_sign;
        }
    }
}
