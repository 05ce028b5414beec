/*
 * Wraps a list of messages under info, each a MessageBean. It is null when the field was not
 * filled.
 */
package com.prinero.yijian.data.resp.message;

import com.lib.entity.BaseBean;
import com.prinero.yijian.data.bean.message.MessageBean;

import java.util.List;

/**
 * 消息列表
 */
public class LoadMessageListResp extends BaseBean {
    private List<MessageBean> info;

    public List<MessageBean> getInfo() {
        return info;
    }
}
