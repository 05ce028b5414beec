/*
 * Read-only entry in the friends' workout ranking. ranking is an integer position while kcal stays
 * a string, so any numeric comparison of calories needs parsing first.
 */
package com.prinero.yijian.bean.my;

/**
 * 好友运动排行
 */
public class FriendRankingBean {
    private long user_id;
    private int ranking;
    private String nick_name;
    private String head_img;
    private String kcal;

    public long getUser_id() {
        return user_id;
    }

    public int getRanking() {
        return ranking;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getKcal() {
        return kcal;
    }
}
