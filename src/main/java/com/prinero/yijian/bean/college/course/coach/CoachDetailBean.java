package com.prinero.yijian.bean.college.course.coach;

/**
 * 教练详情
 */
public class CoachDetailBean {
}
