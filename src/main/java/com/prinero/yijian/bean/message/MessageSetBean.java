package com.prinero.yijian.bean.message;

/**
 * 消息列表
 */
public class MessageSetBean {
}
