package com.prinero.yijian.bean.home;

/**
 * 添加体重记录的结果
 */
public class AddWeightRecordBean {
}
