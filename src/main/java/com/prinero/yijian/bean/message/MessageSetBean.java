/*
 * Read-only message list wrapper. Its MessageBean element type comes from the data.bean.message
 * package.
 */
package com.prinero.yijian.bean.message;

import com.prinero.yijian.data.bean.message.MessageBean;

import java.util.List;

/**
 * 消息列表
 */
public class MessageSetBean {
    private List<MessageBean> info;

    public List<MessageBean> getInfo() {
        return info;
    }
}
