/*
 * Carries the filter options for a course screen as five independent ArrayLists: coaches, levels,
 * purposes, times and auth types. Nothing here cross-checks them or fills defaults, so any of them
 * may be null and callers choose which to show.
 */
package com.prinero.yijian.data.resp.yhome;

import com.lib.entity.BaseBean;
import com.prinero.yijian.bean.college.course.coach.CoachBean;

import java.util.ArrayList;

public class CourseScreenYResp extends BaseBean {

    private ArrayList<CoachBean> coaches;
    private ArrayList<LevelBean> level;
    private ArrayList<PurposeYResp> purpose;
    private ArrayList<TimeYResp> time;
    private ArrayList<AuthTypeYResp> auth_type;

    public ArrayList<CoachBean> getCoaches() {
        return coaches;
    }

    public void setCoaches(ArrayList<CoachBean> coaches) {
        this.coaches = coaches;
    }

    public ArrayList<LevelBean> getLevel() {
        return level;
    }

    public void setLevel(ArrayList<LevelBean> level) {
        this.level = level;
    }

    public ArrayList<PurposeYResp> getPurpose() {
        return purpose;
    }

    public void setPurpose(ArrayList<PurposeYResp> purpose) {
        this.purpose = purpose;
    }

    public ArrayList<TimeYResp> getTime() {
        return time;
    }

    public void setTime(ArrayList<TimeYResp> time) {
        this.time = time;
    }

    public ArrayList<AuthTypeYResp> getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(ArrayList<AuthTypeYResp> auth_type) {
        this.auth_type = auth_type;
    }
}
