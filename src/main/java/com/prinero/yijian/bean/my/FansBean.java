/*
 * Read-only follower or followed-user record extending BaseBean. It holds a long user id, a
 * nickname and an avatar string.
 */
package com.prinero.yijian.bean.my;

import com.lib.entity.BaseBean;

/**
 * 粉丝/关注的用户
 */
public class FansBean extends BaseBean {
    private long user_id;
    private String nick_name;
    private String head_img;

    public long getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHead_img() {
        return head_img;
    }
}
