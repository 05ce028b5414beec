/*
 * Carries one run type as a plain bean that extends BaseBean. Each field has a getter and setter
 * that store and return it unchanged, with no checks and no derived values. The settings come in
 * four phases named start, step, run and fast. Each phase has the same fields: speed, lower and
 * upper heart rate, minutes, score and slope. Record data such as ids, flags and timestamps sits
 * alongside them. Nothing ties the fields together, so callers must keep related values consistent
 * themselves.
 */
package com.prinero.yijian.data.resp.heartdrun;

import com.lib.entity.BaseBean;

/**
 * The field names stay in snake_case and the accessors mirror them. If a library fills instances
 * by matching field or accessor names, renaming a member breaks that mapping without any compile
 * error.
 */
public class HeartDriveRunTypeResp extends BaseBean {

    /**
     * Every int field defaults to 0 when never set. A 0 here cannot be told apart from a real
     * value of zero.
     */
    private int id;
    private String name;
    private int sort;
    /**
     * Each phase keeps its speed as a String while the other values are ints. Any arithmetic on
     * speed needs a parse, which can fail on an empty or non-numeric value.
     */
    private String start_speed;
    /**
     * The begin and end values are independent ints. The class does not enforce begin <= end, so a
     * range such as 150 to 120 is stored as given.
     */
    private int start_heart_rate_begin;
    private int start_heart_rate_end;
    /**
     * The duration is held as whole minutes. Fractions of a minute cannot be represented.
     */
    private int start_time_minute;
    private int start_score;
    /**
     * The step phase repeats the start phase's shape field for field. Code that handles one phase
     * must be kept in step with the other three.
     */
    private String step_speed;
    private int step_heart_rate_begin;
    private int step_heart_rate_end;
    private int step_time_minute;
    private int step_score;
    /**
     * The run phase has the same speed, heart-rate, minute and score fields as start and step.
     */
    private String run_speed;
    private int run_heart_rate_begin;
    private int run_heart_rate_end;
    private int run_time_minute;
    private int run_score;
    /**
     * The fast phase is the fourth and last group with the shared shape.
     */
    private String fast_speed;
    private int fast_heart_rate_begin;
    private int fast_heart_rate_end;
    private int fast_time_minute;
    private int fast_score;
    /**
     * This is an int flag with no constants defined here. The meaning of each value must come from
     * wherever it is set or read.
     */
    private int is_shelf;
    private int use_count;
    private String description;
    private int is_system;
    /**
     * The owner id is a plain int. With the default of 0 an unset owner looks like id 0.
     */
    private int user_id;
    /**
     * Both timestamps are kept as raw Strings. Nothing here parses or validates their format.
     */
    private String created_at;
    private String updated_at;
    private int is_delete;

    /**
     * The slope fields belong to the four phases above but are declared apart from them. They are
     * also ints, unlike the String speeds.
     */
    private int start_slope;
    private int step_slope;
    private int run_slope;
    private int fast_slope;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getStart_speed() {
        return start_speed;
    }

    public void setStart_speed(String start_speed) {
        this.start_speed = start_speed;
    }

    public int getStart_heart_rate_begin() {
        return start_heart_rate_begin;
    }

    /**
     * The setters assign without any bounds check. Negative or out-of-order heart rates pass
     * through unchanged.
     */
    public void setStart_heart_rate_begin(int start_heart_rate_begin) {
        this.start_heart_rate_begin = start_heart_rate_begin;
    }

    public int getStart_heart_rate_end() {
        return start_heart_rate_end;
    }

    public void setStart_heart_rate_end(int start_heart_rate_end) {
        this.start_heart_rate_end = start_heart_rate_end;
    }

    public int getStart_time_minute() {
        return start_time_minute;
    }

    public void setStart_time_minute(int start_time_minute) {
        this.start_time_minute = start_time_minute;
    }

    public int getStart_score() {
        return start_score;
    }

    public void setStart_score(int start_score) {
        this.start_score = start_score;
    }

    public String getStep_speed() {
        return step_speed;
    }

    public void setStep_speed(String step_speed) {
        this.step_speed = step_speed;
    }

    public int getStep_heart_rate_begin() {
        return step_heart_rate_begin;
    }

    public void setStep_heart_rate_begin(int step_heart_rate_begin) {
        this.step_heart_rate_begin = step_heart_rate_begin;
    }

    public int getStep_heart_rate_end() {
        return step_heart_rate_end;
    }

    public void setStep_heart_rate_end(int step_heart_rate_end) {
        this.step_heart_rate_end = step_heart_rate_end;
    }

    public int getStep_time_minute() {
        return step_time_minute;
    }

    public void setStep_time_minute(int step_time_minute) {
        this.step_time_minute = step_time_minute;
    }

    public int getStep_score() {
        return step_score;
    }

    public void setStep_score(int step_score) {
        this.step_score = step_score;
    }

    public String getRun_speed() {
        return run_speed;
    }

    public void setRun_speed(String run_speed) {
        this.run_speed = run_speed;
    }

    public int getRun_heart_rate_begin() {
        return run_heart_rate_begin;
    }

    public void setRun_heart_rate_begin(int run_heart_rate_begin) {
        this.run_heart_rate_begin = run_heart_rate_begin;
    }

    public int getRun_heart_rate_end() {
        return run_heart_rate_end;
    }

    public void setRun_heart_rate_end(int run_heart_rate_end) {
        this.run_heart_rate_end = run_heart_rate_end;
    }

    public int getRun_time_minute() {
        return run_time_minute;
    }

    public void setRun_time_minute(int run_time_minute) {
        this.run_time_minute = run_time_minute;
    }

    public int getRun_score() {
        return run_score;
    }

    public void setRun_score(int run_score) {
        this.run_score = run_score;
    }

    public String getFast_speed() {
        return fast_speed;
    }

    public void setFast_speed(String fast_speed) {
        this.fast_speed = fast_speed;
    }

    public int getFast_heart_rate_begin() {
        return fast_heart_rate_begin;
    }

    public void setFast_heart_rate_begin(int fast_heart_rate_begin) {
        this.fast_heart_rate_begin = fast_heart_rate_begin;
    }

    public int getFast_heart_rate_end() {
        return fast_heart_rate_end;
    }

    public void setFast_heart_rate_end(int fast_heart_rate_end) {
        this.fast_heart_rate_end = fast_heart_rate_end;
    }

    public int getFast_time_minute() {
        return fast_time_minute;
    }

    public void setFast_time_minute(int fast_time_minute) {
        this.fast_time_minute = fast_time_minute;
    }

    public int getFast_score() {
        return fast_score;
    }

    public void setFast_score(int fast_score) {
        this.fast_score = fast_score;
    }

    public int getIs_shelf() {
        return is_shelf;
    }

    public void setIs_shelf(int is_shelf) {
        this.is_shelf = is_shelf;
    }

    public int getUse_count() {
        return use_count;
    }

    public void setUse_count(int use_count) {
        this.use_count = use_count;
    }

    public int getIs_system() {
        return is_system;
    }

    public void setIs_system(int is_system) {
        this.is_system = is_system;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getStart_slope() {
        return start_slope;
    }

    public void setStart_slope(int start_slope) {
        this.start_slope = start_slope;
    }

    public int getStep_slope() {
        return step_slope;
    }

    public void setStep_slope(int step_slope) {
        this.step_slope = step_slope;
    }

    public int getRun_slope() {
        return run_slope;
    }

    public void setRun_slope(int run_slope) {
        this.run_slope = run_slope;
    }

    public int getFast_slope() {
        return fast_slope;
    }

    public void setFast_slope(int fast_slope) {
        this.fast_slope = fast_slope;
    }
}
