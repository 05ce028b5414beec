/*
 * Read-only name of one course filter option.
 */
package com.prinero.yijian.bean.college.course.filter;

/**
 * 课程筛选项
 */
public class FilterBean {
    private String name;

    public String getName() {
        return name;
    }
}
