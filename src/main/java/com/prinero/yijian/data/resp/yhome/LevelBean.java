/*
 * Top-level course difficulty with id and name; the nested LevelBeans elsewhere carry only the
 * name.
 */
package com.prinero.yijian.data.resp.yhome;

import com.lib.entity.BaseBean;

/**
 * 课程难度
 */
public class LevelBean extends BaseBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
