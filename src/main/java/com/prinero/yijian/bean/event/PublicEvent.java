/*
 * Event whose int type is fixed once in the constructor.
 */
package com.prinero.yijian.bean.event;

/**
 * 通用事件, type 0: 退出登录
 */
public class PublicEvent {
    private int type;

    public PublicEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
