/*
 * Wraps a single course duration value in minutes, which defaults to 0.
 */
package com.prinero.yijian.data.resp.yhome;

import com.lib.entity.BaseBean;

/**
 * 课程时长(分钟)
 */
public class DurationBean extends BaseBean {
    private int value;

    public int getValue() {
        return value;
    }
}
