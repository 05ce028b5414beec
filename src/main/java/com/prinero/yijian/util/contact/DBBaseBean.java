package com.prinero.yijian.util.contact;

/**
 * 通讯录数据项的基类
 */
public class DBBaseBean {
}
