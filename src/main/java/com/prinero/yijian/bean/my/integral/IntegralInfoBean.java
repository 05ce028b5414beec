package com.prinero.yijian.bean.my.integral;

/**
 * 积分明细
 */
public class IntegralInfoBean {
}
