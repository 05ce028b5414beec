/*
 * One day in the live tab's date strip: day is the value sent when querying, txt and no are
 * display text, and is_today marks the current day.
 */
package com.prinero.yijian.data.resp.ylive;

import com.lib.entity.BaseBean;

/**
 * 直播日期栏的一天
 */
public class LiveTabTopDateResp extends BaseBean {
    private String day; // 日期, 用于查询
    private String txt; // 星期
    private String no; // 几号
    private boolean is_today;

    public String getDay() {
        return day;
    }

    public String getTxt() {
        return txt;
    }

    public String getNo() {
        return no;
    }

    public boolean getIs_today() {
        return is_today;
    }
}
