/*
 * Jump-rope ranking in which the caller's own row and the board entries share RankListBean, so one
 * view can draw both.
 */
package com.prinero.yijian.data.resp.rope;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * 跳绳排行
 */
public class RopeRankListResp extends BaseBean {
    private RankListBean user_self;
    private List<RankListBean> rank_list;

    public RankListBean getUser_self() {
        return user_self;
    }

    public List<RankListBean> getRank_list() {
        return rank_list;
    }

    public static class RankListBean {
        private String rank;
        private String nick_name;
        private String head_img;
        private int num;
        /**
         * Not filled from the other fields here. setMe marks a row as the caller's own, such as a
         * board entry matching user_self, so each row can tell whether it belongs to the caller.
         */
        private boolean me;

        public String getRank() {
            return rank;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public int getNum() {
            return num;
        }

        public boolean isMe() {
            return me;
        }

        public void setMe(boolean me) {
            this.me = me;
        }
    }
}
