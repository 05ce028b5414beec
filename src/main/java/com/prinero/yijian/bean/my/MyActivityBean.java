/*
 * Read-only record of an activity or challenge the user joined. It holds an id, title, image and
 * jump address, plus start and end dates kept as raw strings. active_id is a string, so ids
 * compare as text rather than as numbers.
 */
package com.prinero.yijian.bean.my;

import com.lib.entity.BaseBean;

/**
 * 我参加的活动/挑战
 */
public class MyActivityBean extends BaseBean {
    private String active_id;
    private String title;
    private String image_url;
    private String jump_url;
    private String start_date;
    private String end_date;

    public String getActive_id() {
        return active_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }
}
