/*
 * Duration filter option; its value is a String label, unlike DurationBean's int minutes.
 */
package com.prinero.yijian.data.resp.yhome;

import com.lib.entity.BaseBean;

/**
 * 课程筛选: 时长
 */
public class TimeYResp extends BaseBean {
    private int id;
    private String value;

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
