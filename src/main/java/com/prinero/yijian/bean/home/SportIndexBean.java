package com.prinero.yijian.bean.home;

/**
 * 训练首页运动数据
 */
public class SportIndexBean {
}
