/*
 * Outgoing socket message built once through its constructor. It has no getters or setters, so its
 * three fields keep the values passed in for the life of the object.
 */
package com.prinero.yijian.data.bean.socket;

import com.lib.entity.BaseBean;

/**
 * 直播/场景 socket 发送的消息, toString 即 json
 */
public class WebSocketYSendBean extends BaseBean {
    private String type; // live / scene
    private String action; // sport / barrage
    private WebSocketYSendDataBean data;

    public WebSocketYSendBean(String type, String action, WebSocketYSendDataBean data) {
        this.type = type;
        this.action = action;
        this.data = data;
    }
}
