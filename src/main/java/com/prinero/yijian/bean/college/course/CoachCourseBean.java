/*
 * Read-only entry for one of a coach's past courses: access type, purpose tags, a shared LevelBean
 * difficulty, watch count and duration.
 */
package com.prinero.yijian.bean.college.course;

import com.prinero.yijian.data.resp.yhome.LevelBean;

import java.util.List;

/**
 * 教练的往期课程
 */
public class CoachCourseBean {
    private int id;
    private String name;
    private String cover_img;
    private int auth_type; // 1 免费，2 限时免费，3 会员专属
    /**
     * Uses this class's own nested PurposeBean, a separate type from CoachLiveBean.PurposeBean
     * even though both hold only a name.
     */
    private List<PurposeBean> purpose;
    private LevelBean level;
    private int watch;
    private int duration;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover_img() {
        return cover_img;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public List<PurposeBean> getPurpose() {
        return purpose;
    }

    public LevelBean getLevel() {
        return level;
    }

    public int getWatch() {
        return watch;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Holds only a purpose tag name.
     */
    public static class PurposeBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
