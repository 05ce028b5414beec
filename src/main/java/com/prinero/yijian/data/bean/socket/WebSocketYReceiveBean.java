/*
 * Envelope for an incoming socket message that pairs an action string with one data payload.
 * Callers read getAction() to tell what the payload holds before reading getData().
 */
package com.prinero.yijian.data.bean.socket;

import com.lib.entity.BaseBean;

/**
 * 直播/场景 socket 收到的消息, action: reload / rank / barrage
 */
public class WebSocketYReceiveBean extends BaseBean {
    private String action;
    private WebSocketYReceiveDataBean data;

    public String getAction() {
        return action;
    }

    public WebSocketYReceiveDataBean getData() {
        return data;
    }
}
