/*
 * Event object that carries the index of the home tab to switch to. The public field is set
 * directly.
 */
package com.prinero.yijian.bean.home;

/**
 * 切换首页标签的事件
 */
public class SwitchTabBean {
    public int destTabIndex;
}
