package com.prinero.yijian.bean.home;

/**
 * 训练首页的专题
 */
public class Subjects {
}
