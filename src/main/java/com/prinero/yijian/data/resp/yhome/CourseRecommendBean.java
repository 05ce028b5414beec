/*
 * Sort option for the course list; unlike its sibling beans it has a constructor, so callers build
 * the options from an id and a label.
 */
package com.prinero.yijian.data.resp.yhome;

import com.lib.entity.BaseBean;

/**
 * 课程排序方式: 1 推荐 2 最新 3 最热
 */
public class CourseRecommendBean extends BaseBean {
    private int id;
    private String name;

    public CourseRecommendBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
