/*
 * Serializable so that Parcel.writeList in CoachBean can write each category.
 */
package com.prinero.yijian.bean.college.course.coach;

import java.io.Serializable;

/**
 * 教练擅长的类别
 */
public class CategoryBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
