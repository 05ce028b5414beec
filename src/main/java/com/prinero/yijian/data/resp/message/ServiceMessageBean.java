/*
 * One chat message with customer service, read-only. source tells which side sent it, and type
 * tells how to read content. The two avatar fields carry both parties' images on every message,
 * whichever side sent it.
 */
package com.prinero.yijian.data.resp.message;

import com.lib.entity.BaseBean;

/**
 * 客服消息
 */
public class ServiceMessageBean extends BaseBean {
    private int source; // 2 客服, 其他为用户
    private int type; // 1 文字 2 图片 3 视频
    private String time;
    private String content; // 文字或图片/视频地址
    private String cover; // 视频封面
    private String yijian_img;
    private String user_img;

    public int getSource() {
        return source;
    }

    public int getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getYijian_img() {
        return yijian_img;
    }

    public String getUser_img() {
        return user_img;
    }
}
