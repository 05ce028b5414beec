package com.prinero.yijian.bean.home.train;

/**
 * 首页的直播课程 (占位条目)
 */
public class LiveCourse {
}
