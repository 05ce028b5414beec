package com.prinero.yijian.wificonect.wifibean;

/**
 * 跑步机 (qk 协议) 的消息, 后台服务用它检查故障和开始状态
 */
public class TcpQkBean extends QkStateBean {
}
