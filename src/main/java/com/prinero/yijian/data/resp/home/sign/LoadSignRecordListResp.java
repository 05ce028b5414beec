/*
 * Check-in record for one month: a days count, whether today is signed, and one flag per day.
 */
package com.prinero.yijian.data.resp.home.sign;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * 某月的签到记录
 */
public class LoadSignRecordListResp extends BaseBean {
    private int days;
    private boolean is_sign; // 今天是否已签到
    private List<ListBean> list;

    public int getDays() {
        return days;
    }

    /**
     * Reads the outer flag for today; the nested ListBean has its own isSigned() for its own day,
     * so take care which one is read.
     */
    public boolean isSigned() {
        return is_sign;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int day;
        private boolean is_sign;

        public int getDay() {
            return day;
        }

        public boolean isSigned() {
            return is_sign;
        }
    }
}
