/*
 * Holds one course entry from a list response: id, name, coach, level, a plain integer duration,
 * purpose tags, watch and collect values, auth type and cover image. getTotalPurpose is the only
 * derived value: it joins the purpose tag names into one display string.
 */
package com.prinero.yijian.data.resp.yhome;

import com.lib.entity.BaseBean;
import com.prinero.yijian.bean.college.course.coach.CoachBean;

import java.util.ArrayList;

public class CourseListYResp extends BaseBean{

    /**
     * Here the states are numbered from 1 (free 1, limited-time 2, VIP 3), unlike the 0-based
     * codes in CourseDetailYResp.
     */
    public static final int STATE_FREE = 1;
    public static final int STATE_LIMITED_TIME = 2;
    public static final int STATE_VIP = 3;


    private Integer id;
    private String name;
    private CoachBean coache;
    private LevelBean level;
    /**
     * duration is a bare Integer here, while the detail response nests it in a DurationBean.
     */
    private Integer duration;
    private ArrayList<PurposeYResp> purpose;
    private Integer watch;
    private Integer is_collect;

    private Integer auth_type;
    private String cover_img;

    /**
     * Joins tag names with one space and leaves no trailing space, because the last index is
     * appended on its own. For tags named "Yoga" and "Core" it returns "Yoga Core". A null or
     * empty purpose list gives "", a null name is appended as the text "null", and a null element
     * throws NullPointerException.
     */
    public String getTotalPurpose() {
        StringBuilder sb = new StringBuilder();
        if (purpose != null) {
            for (int i = 0; i < purpose.size(); i++) {
                PurposeYResp tag = purpose.get(i);
                if (i != purpose.size() - 1) {
                    sb.append(tag.getName() + " ");
                } else {
                    sb.append(tag.getName());
                }
            }
        }

        return sb.toString();
    }


    public ArrayList<PurposeYResp> getPurpose() {
        return purpose;
    }

    public void setPurpose(ArrayList<PurposeYResp> purpose) {
        this.purpose = purpose;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CoachBean getCoache() {
        return coache;
    }

    public void setCoache(CoachBean coache) {
        this.coache = coache;
    }


    public Integer getWatch() {
        return watch;
    }

    public void setWatch(Integer watch) {
        this.watch = watch;
    }

    public Integer getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(Integer is_collect) {
        this.is_collect = is_collect;
    }

    public LevelBean getLevel() {
        return level;
    }

    public void setLevel(LevelBean level) {
        this.level = level;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(Integer auth_type) {
        this.auth_type = auth_type;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
