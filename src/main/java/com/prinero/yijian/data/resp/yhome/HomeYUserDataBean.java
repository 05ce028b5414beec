/*
 * User data for the home screen: avatar, membership flag and end date, and today's sign-in state.
 */
package com.prinero.yijian.data.resp.yhome;

import com.lib.entity.BaseBean;

/**
 * 首页用户数据
 */
public class HomeYUserDataBean extends BaseBean {
    private String avatar;
    private int is_vip; // 1 会员
    private String vip_end_at; // 会员到期日期
    /**
     * Stays null when the response has no sign object, so getSign() must be checked before calling
     * isSign() on it.
     */
    private SignBean sign;

    public String getAvatar() {
        return avatar;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getVip_end_at() {
        return vip_end_at;
    }

    public SignBean getSign() {
        return sign;
    }

    public static class SignBean extends BaseBean {
        private boolean is_sign; // 今天是否已签到

        public boolean isSign() {
            return is_sign;
        }
    }
}
