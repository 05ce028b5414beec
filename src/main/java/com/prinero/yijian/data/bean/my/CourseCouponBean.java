/*
 * BaseBean holder for a coupon record: appliance_id, course and title, plus range_type and ids.
 * Every field has a plain getter and setter, and nothing here interprets range_type values or
 * validates ids.
 */
package com.prinero.yijian.data.bean.my;

import com.lib.entity.BaseBean;

public class CourseCouponBean extends BaseBean {
    private int appliance_id;
    private String course;
    private String title;
    private int range_type;
    /**
     * A single String, so any list it holds stays in the text form it arrived in; callers must
     * split it themselves.
     */
    private String ids;

    public int getRange_type() {
        return range_type;
    }

    public void setRange_type(int range_type) {
        this.range_type = range_type;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public int getAppliance_id() {
        return appliance_id;
    }

    public void setAppliance_id(int appliance_id) {
        this.appliance_id = appliance_id;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
