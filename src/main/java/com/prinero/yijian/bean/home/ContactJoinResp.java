package com.prinero.yijian.bean.home;

/**
 * 通讯录好友
 */
public class ContactJoinResp {
}
