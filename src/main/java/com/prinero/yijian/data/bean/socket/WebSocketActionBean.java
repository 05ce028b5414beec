/*
 * Event object for websocket actions whose type field takes one of the TYPE_ constants below. Only
 * type and content are set by the constructor. myself also has a setter, while lists,
 * ranking_people, speed and publish_time have getters only, so an object built with the
 * constructor reports null or 0 for them.
 */
package com.prinero.yijian.data.bean.socket;

import com.lib.entity.BaseBean;

import java.util.List;

public class WebSocketActionBean extends BaseBean {
    public static final int TYPE_DANMU = 1;
    public static final int TYPE_TOP = 2;
    public static final int TYPE_SPEED = 3;
    public static final int TYPE_INOUT = 4;//判断是否要在展示头像框
    public static final int TYPE_LIVE_EXCEPTION = 5;//直播结束/cancel/stop
    public static final int TYPE_LIVE_FINISH = 6;//直播提前结束

    private String content;
    private int type;
    /**
     * The getter returns this list reference itself, so a caller that changes it changes this
     * bean.
     */
    private List<WebSocketTopBean> lists;
    private int ranking_people;//观看人数
    private WebSocketTopBean myself;
    private float speed;
    private int publish_time;

    public WebSocketTopBean getMyself() {
        return myself;
    }

    public void setMyself(WebSocketTopBean myself) {
        this.myself = myself;
    }

    /**
     * The type should be one of the TYPE_ constants; nothing here rejects other values.
     */
    public WebSocketActionBean(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRanking_people() {
        return ranking_people;
    }

    public List<WebSocketTopBean> getLists() {
        return lists;
    }

    public int getPublish_time() {
        return publish_time;
    }

    public float getSpeed() {
        return speed;
    }


}
