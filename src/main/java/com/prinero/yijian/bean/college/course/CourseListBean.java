/*
 * Wraps a list of CourseBean; the getter returns it as-is, null if unset.
 */
package com.prinero.yijian.bean.college.course;

import java.util.List;

/**
 * 课程列表
 */
public class CourseListBean {
    private List<CourseBean> info;

    public List<CourseBean> getInfo() {
        return info;
    }
}
