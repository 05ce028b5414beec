/*
 * Gathers the separate home-page sections into one response object: questionnaire, user data,
 * weekly sport totals, banner, live list, coach list and course categories. Each section is its
 * own bean, so a missing section stays null without affecting the others. Three of the four nested
 * classes wrap a list-shaped section in a single list field. The fourth, SportDataBean, holds the
 * weekly sport figures.
 */
package com.prinero.yijian.data.resp.yhome;

import com.lib.entity.BaseBean;
import com.prinero.yijian.bean.college.course.coach.CoachBean;
import com.prinero.yijian.data.bean.alisport.AliSportBannerBean;
import com.prinero.yijian.data.bean.question.QuestionBean;
import com.prinero.yijian.data.resp.ylive.LiveTabItemResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：首页数据
 */
public class HomeFragmentTopResp extends BaseBean {

    private QuestionBean questionnaire;
    private HomeYUserDataBean user_data;
    private SportDataBean sport_data;
    private AliSportBannerBean banner;
    private LiveDataBean live_data;
    private CoachDataBean coach_data;
    private CoursesCategoriesBean courses_categories;

    public QuestionBean getQuestionnaire() {
        return questionnaire;
    }

    public void setQuestionnaire(QuestionBean questionnaire) {
        this.questionnaire = questionnaire;
    }

    public HomeYUserDataBean getUser_data() {
        return user_data;
    }

    public void setUser_data(HomeYUserDataBean user_data) {
        this.user_data = user_data;
    }

    public SportDataBean getSport_data() {
        return sport_data;
    }

    public void setSport_data(SportDataBean sport_data) {
        this.sport_data = sport_data;
    }

    public AliSportBannerBean getBanner() {
        return banner;
    }

    public void setBanner(AliSportBannerBean banner) {
        this.banner = banner;
    }

    public LiveDataBean getLive_data() {
        return live_data;
    }

    public void setLive_data(LiveDataBean live_data) {
        this.live_data = live_data;
    }

    public CoachDataBean getCoach_data() {
        return coach_data;
    }

    public void setCoach_data(CoachDataBean coach_data) {
        this.coach_data = coach_data;
    }

    public CoursesCategoriesBean getCourses_categories() {
        return courses_categories;
    }

    public void setCourses_categories(CoursesCategoriesBean courses_categories) {
        this.courses_categories = courses_categories;
    }

    /**
     * Wraps the coach section's list so the section keeps its own object level; callers read
     * getList and must handle null.
     */
    public static class CoachDataBean extends BaseBean {
        private ArrayList<CoachBean> list;

        public ArrayList<CoachBean> getList() {
            return list;
        }

        public void setList(ArrayList<CoachBean> list) {
            this.list = list;
        }
    }

    /**
     * Live-section wrapper whose entries reuse LiveTabItemResp from the live package, so home and
     * live lists share one item type.
     */
    public static class LiveDataBean extends BaseBean {
        private List<LiveTabItemResp> list;

        public List<LiveTabItemResp> getList() {
            return list;
        }

        public void setList(List<LiveTabItemResp> list) {
            this.list = list;
        }
    }

    /**
     * Weekly sport figures kept as strings, so they are shown as received and any arithmetic on
     * them needs parsing by the caller.
     */
    public static class SportDataBean extends BaseBean {

        private String week_hot;
        private String week_length;
        private String week_time;

        public String getWeek_hot() {
            return week_hot;
        }

        public void setWeek_hot(String week_hot) {
            this.week_hot = week_hot;
        }

        public String getWeek_length() {
            return week_length;
        }

        public void setWeek_length(String week_length) {
            this.week_length = week_length;
        }

        public String getWeek_time() {
            return week_time;
        }

        public void setWeek_time(String week_time) {
            this.week_time = week_time;
        }
    }

    /**
     * Course-category section wrapper holding CourseCategoryBean entries.
     */
    public static class CoursesCategoriesBean extends BaseBean {
        private ArrayList<CourseCategoryBean> list;

        public ArrayList<CourseCategoryBean> getList() {
            return list;
        }

        public void setList(ArrayList<CourseCategoryBean> list) {
            this.list = list;
        }
    }
}
