/*
 * Read-only row of the course ranking board as received over the socket. ranking is an int, while
 * distance arrives as a string and is returned without parsing.
 */
package com.prinero.yijian.data.bean.socket;

import com.lib.entity.BaseBean;

/**
 * 课程排行榜的一项
 */
public class WebSocketTopBean extends BaseBean {
    private int ranking;
    private String avatar_url;
    private String nick_name;
    private String distance;

    public int getRanking() {
        return ranking;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getDistance() {
        return distance;
    }
}
