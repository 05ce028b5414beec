/*
 * One plan row; content, time and speed are all kept as unparsed strings.
 */
package com.prinero.yijian.bean.college.course;

/**
 * 课程计划的一行
 */
public class CourseDetailPlanBean {
    private String content;
    private String time;
    private String speed;

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getSpeed() {
        return speed;
    }
}
