/*
 * A course area with id and name; its courses sit one level deeper, in info's own info list.
 */
package com.prinero.yijian.bean.college.course;

/**
 * 课程分区
 */
public class AreaCourse {
    private int id;
    private String name;
    private CourseListBean info;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public CourseListBean getInfo() {
        return info;
    }
}
