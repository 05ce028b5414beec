/*
 * Generic envelope of the treadmill JSON protocol. Each subclass fixes T, so Gson parses msg_body
 * into that subclass's body type.
 */
package com.prinero.yijian.wificonect.wifibean;

/**
 * Wi-Fi 跑步机 json 协议的消息: msg_type 为 notify / response, msg_body 为消息内容
 */
public class TcpBaseBean<T> {
    private String device_id;
    private String msg_type;
    private T msg_body;

    /**
     * device_id is the only field with a setter; the others are filled from JSON.
     */
    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public T getMsg_body() {
        return msg_body;
    }
}
