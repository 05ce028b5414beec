package com.prinero.yijian.bean.college.course;

/**
 * 直播课程 (占位条目)
 */
public class LiveBean {
}
