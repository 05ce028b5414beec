/*
 * Holds one course's full detail in a single object that is both a LitePal model and Serializable,
 * so it can be filled from a response, stored through LitePalSupport and passed on as a serialized
 * value. Nested coach, category, level and duration objects sit beside plain string copies
 * (durationSql, levelSql) and download fields (videoPath, download_url, sourceId) that only their
 * setters fill. toString renders the whole object as JSON with Gson. The STATE_* constants and
 * their static getters expose the numeric course states.
 */
package com.prinero.yijian.data.resp.yhome;

import com.google.gson.Gson;
import com.prinero.yijian.bean.college.course.coach.CoachBean;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class CourseDetailYResp extends LitePalSupport implements Serializable {

    /**
     * These codes start at 0 (free 0, limited-time 1, VIP 2), while CourseListYResp numbers the
     * same three states 1 to 3, so a value must be checked against the constants of the class it
     * came from.
     */
    public static final int STATE_FREE = 0;
    public static final int STATE_LIMITED_TIME = 1;
    public static final int STATE_VIP = 2;

    private int id;
    private String name;
    private CoachBean coache;
    private DeviceCategoryBean category;
    private LevelBean level;
    private String intro_video;
    private DurationBean duration;
    private String desc;
    private String cover_img;
    /**
     * auth_type, is_collect, watch and the two free-window bounds are boxed Integers, so an absent
     * value reads back as null and callers must check for it before unboxing.
     */
    private Integer auth_type;
    private Integer is_collect;
    private Integer watch;
    private Integer free_start_at;
    private Integer free_end_at;
    private List<PlanYBean> plan;
    private List<String> music;
    private List<PurposeYResp> purpose;
    private int state;
    private boolean isLive;
    /**
     * 格式化用
     */
    private String durationSql;
    /**
     * durationSql and levelSql are set only through their setters; nothing in this class derives
     * them from duration or level, so they can drift apart if only one side is updated.
     */
    private String levelSql;
    /**
     * 下载
     */

    private String special;
    private String people;
    private String videoPath;
    private String download_url;
    /**
     * sourceId is independent of id and is changed only through setSourceId.
     */
    private int sourceId;

    public String getDurationSql() {
        return durationSql;
    }

    public void setDurationSql(String durationSql) {
        this.durationSql = durationSql;
    }

    public String getLevelSql() {
        return levelSql;
    }

    public void setLevelSql(String levelSql) {
        this.levelSql = levelSql;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public DeviceCategoryBean getCategory() {
        return category;
    }

    public void setCategory(DeviceCategoryBean category) {
        this.category = category;
    }

    public LevelBean getLevel() {
        return level;
    }

    public void setLevel(LevelBean level) {
        this.level = level;
    }

    public String getIntro_video() {
        return intro_video;
    }

    public void setIntro_video(String intro_video) {
        this.intro_video = intro_video;
    }

    public DurationBean getDuration() {
        return duration;
    }

    public void setDuration(DurationBean duration) {
        this.duration = duration;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public Integer getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(Integer auth_type) {
        this.auth_type = auth_type;
    }

    public Integer getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(Integer is_collect) {
        this.is_collect = is_collect;
    }

    public Integer getWatch() {
        return watch;
    }

    public void setWatch(Integer watch) {
        this.watch = watch;
    }

    public Integer getFree_start_at() {
        return free_start_at;
    }

    public void setFree_start_at(Integer free_start_at) {
        this.free_start_at = free_start_at;
    }

    public Integer getFree_end_at() {
        return free_end_at;
    }

    public void setFree_end_at(Integer free_end_at) {
        this.free_end_at = free_end_at;
    }

    public List<PlanYBean> getPlan() {
        return plan;
    }

    public void setPlan(List<PlanYBean> plan) {
        this.plan = plan;
    }

    public List<String> getMusic() {
        return music;
    }

    public void setMusic(List<String> music) {
        this.music = music;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public List<PurposeYResp> getPurpose() {
        return purpose;
    }

    public void setPurpose(List<PurposeYResp> purpose) {
        this.purpose = purpose;
    }

    /**
     * Final, so subclasses keep this JSON form. Gson reflects over the fields, so every field
     * added later, including inherited ones, shows up in the output unless it is marked transient;
     * a new Gson instance is built on each call.
     */
    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }

    /**
     * These static getters just return the matching STATE_* constants.
     */
    public static int getStateFree() {
        return STATE_FREE;
    }

    public static int getStateLimitedTime() {
        return STATE_LIMITED_TIME;
    }

    public static int getStateVip() {
        return STATE_VIP;
    }
}
