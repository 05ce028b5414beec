/*
 * Member sport ranking: the caller's own row in user_self and the board in rank_list. Both use the
 * same RankListBean, so one view can draw either.
 */
package com.prinero.yijian.data.resp.member.sport;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * 会员运动排行
 */
public class LoadMemberSportTopResp extends BaseBean {
    private RankListBean user_self;
    private List<RankListBean> rank_list;

    public RankListBean getUser_self() {
        return user_self;
    }

    public List<RankListBean> getRank_list() {
        return rank_list;
    }

    public static class RankListBean {
        /**
         * rank is a string while sport_length is a double, so only the distance can be compared as
         * a number without parsing.
         */
        private String rank;
        private String nick_name;
        private String head_img;
        private double sport_length; // 公里

        public String getRank() {
            return rank;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public double getSport_length() {
            return sport_length;
        }
    }
}
