/*
 * Builds a paged request for the home course list, holding seven optional String filters next to
 * the page number handed to BasePageReq. A caller can fill all the filters through the
 * eight-argument constructor or five through the shorter one. It can also start from the page
 * alone and add filters one at a time with the setters. Any filter that is never set stays null.
 * getUrlPath returns the same list path whatever the filters hold.
 */
package com.prinero.yijian.data.req.home.course;

import com.lib.http.bean.BasePageReq;

public class LoadHomeCourseListReq extends BasePageReq {
    private String coach_id;
    private String level_id;
    private String purpose_ids;
    private String time_id;
    private String auth_type;
    private String cate_id;
    private String sort_type;

    /**
     * All seven filters start null here, so only the ones later set through the setters carry a
     * value.
     */
    public LoadHomeCourseListReq(int page) {
        super(page);
    }

    public LoadHomeCourseListReq(int page, String cate_id, String coach_id, String level_id, String purpose_ids, String time_id, String auth_type, String sort_type) {
        super(page);
        this.cate_id = cate_id;
        this.coach_id = coach_id;
        this.level_id = level_id;
        this.purpose_ids = purpose_ids;
        this.time_id = time_id;
        this.auth_type = auth_type;
        this.sort_type = sort_type;
    }

    /**
     * Leaves cate_id and sort_type null. Unlike the eight-argument constructor, which takes
     * cate_id right after page, this one starts with coach_id, so check argument order when
     * switching between them.
     */
    public LoadHomeCourseListReq(int page, String coach_id, String level_id, String purpose_ids, String time_id, String auth_type) {
        super(page);
        this.coach_id = coach_id;
        this.level_id = level_id;
        this.purpose_ids = purpose_ids;
        this.time_id = time_id;
        this.auth_type = auth_type;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setCoach_id(String coach_id) {
        this.coach_id = coach_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public void setPurpose_ids(String purpose_ids) {
        this.purpose_ids = purpose_ids;
    }

    public void setTime_id(String time_id) {
        this.time_id = time_id;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getCoach_id() {
        return coach_id;
    }

    public String getLevel_id() {
        return level_id;
    }

    public String getPurpose_ids() {
        return purpose_ids;
    }

    public String getTime_id() {
        return time_id;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public String getSort_type() {
        return sort_type;
    }

    @Override
    public String getUrlPath() {
        return "v5/courses/list";
    }
}
