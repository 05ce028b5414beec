package com.prinero.yijian.bean.message;

/**
 * 消息详情
 */
public class MessageBean {
}
