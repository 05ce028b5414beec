package com.prinero.yijian.bean.home;

/**
 * 用户获得的勋章
 */
public class UserMedalResult {
}
