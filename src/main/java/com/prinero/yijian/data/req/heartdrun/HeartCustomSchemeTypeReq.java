/*
 * Builds a request that sends a custom scheme to the bracelet/custom path. The scheme has an id
 * and a name plus four stages (start, step, run and fast). Each stage is described by the same
 * five string values: speed, slope, a heart rate begin and end value, and a duration in minutes.
 * There is no constructor, so every field starts null and is filled through setters. The getters
 * return whatever value was last accepted.
 */
package com.prinero.yijian.data.req.heartdrun;

import android.text.TextUtils;

import com.lib.http.bean.BaseReq;

/**
 * Every setter skips null and empty strings through TextUtils.isEmpty, so a value once set can be
 * replaced but never cleared. For example, setStart_speed("5") followed by setStart_speed("")
 * leaves start_speed at "5".
 */
public class HeartCustomSchemeTypeReq extends BaseReq {

    /**
     * id and name belong to the scheme itself. The twenty stage fields follow in start, step, run,
     * fast order.
     */
    private String id;
    private String name;
    /**
     * Start stage: speed, slope, heart rate begin and end, and minutes, all kept as the text the
     * caller supplied.
     */
    private String start_speed;
    private String start_slope;
    private String start_heart_rate_begin;
    private String start_heart_rate_end;
    private String start_time_minute;

    /**
     * Step stage, with the same five values as the start stage.
     */
    private String step_speed;
    private String step_slope;
    private String step_heart_rate_begin;
    private String step_heart_rate_end;
    private String step_time_minute;

    /**
     * Run stage, with the same five values.
     */
    private String run_speed;
    private String run_slope;
    private String run_heart_rate_begin;
    private String run_heart_rate_end;
    private String run_time_minute;

    /**
     * Fast stage, with the same five values.
     */
    private String fast_speed;
    private String fast_slope;
    private String fast_heart_rate_begin;
    private String fast_heart_rate_end;
    private String fast_time_minute;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // A null or empty name is dropped, keeping any earlier name, or null if none was ever set.
        if (TextUtils.isEmpty(name)) return;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // The same guard applies to id: an empty id cannot overwrite or clear one already present.
        if (TextUtils.isEmpty(id)) return;
        this.id = id;
    }

    public String getStart_speed() {
        return start_speed;
    }

    public void setStart_speed(String start_speed) {
        // Values are stored as given. A non-empty string such as "abc" passes the guard, because
        // nothing checks that it is numeric.
        if (TextUtils.isEmpty(start_speed)) return;
        this.start_speed = start_speed;
    }

    public String getStart_slope() {
        return start_slope;
    }

    public void setStart_slope(String start_slope) {
        if (TextUtils.isEmpty(start_slope)) return;
        this.start_slope = start_slope;
    }

    public String getStart_heart_rate_begin() {
        return start_heart_rate_begin;
    }

    public void setStart_heart_rate_begin(String start_heart_rate_begin) {
        // Begin and end are set independently, and nothing compares one with the other.
        if (TextUtils.isEmpty(start_heart_rate_begin)) return;
        this.start_heart_rate_begin = start_heart_rate_begin;
    }

    public String getStart_heart_rate_end() {
        return start_heart_rate_end;
    }

    public void setStart_heart_rate_end(String start_heart_rate_end) {
        if (TextUtils.isEmpty(start_heart_rate_end)) return;
        this.start_heart_rate_end = start_heart_rate_end;
    }

    public String getStart_time_minute() {
        return start_time_minute;
    }

    public void setStart_time_minute(String start_time_minute) {
        // Minutes are text too; "0" is non-empty, so it is stored rather than skipped.
        if (TextUtils.isEmpty(start_time_minute)) return;
        this.start_time_minute = start_time_minute;
    }


    public String getStep_speed() {
        return step_speed;
    }

    /**
     * The step setters follow the start pattern, each ignoring null or empty input.
     */
    public void setStep_speed(String step_speed) {
        if (TextUtils.isEmpty(step_speed)) return;
        this.step_speed = step_speed;
    }

    public String getStep_slope() {
        return step_slope;
    }

    public void setStep_slope(String step_slope) {
        if (TextUtils.isEmpty(step_slope)) return;
        this.step_slope = step_slope;
    }

    public String getStep_heart_rate_begin() {
        return step_heart_rate_begin;
    }

    public void setStep_heart_rate_begin(String step_heart_rate_begin) {
        if (TextUtils.isEmpty(step_heart_rate_begin)) return;
        this.step_heart_rate_begin = step_heart_rate_begin;
    }

    public String getStep_heart_rate_end() {
        return step_heart_rate_end;
    }

    public void setStep_heart_rate_end(String step_heart_rate_end) {
        if (TextUtils.isEmpty(step_heart_rate_end)) return;
        this.step_heart_rate_end = step_heart_rate_end;
    }

    public String getStep_time_minute() {
        return step_time_minute;
    }

    public void setStep_time_minute(String step_time_minute) {
        if (TextUtils.isEmpty(step_time_minute)) return;
        this.step_time_minute = step_time_minute;
    }


    public String getRun_speed() {
        return run_speed;
    }

    /**
     * Run stage setters: a blank value leaves the previous run setting in place.
     */
    public void setRun_speed(String run_speed) {
        if (TextUtils.isEmpty(run_speed)) return;
        this.run_speed = run_speed;
    }

    public String getRun_slope() {
        return run_slope;
    }

    public void setRun_slope(String run_slope) {
        if (TextUtils.isEmpty(run_slope)) return;
        this.run_slope = run_slope;
    }

    public String getRun_heart_rate_begin() {
        return run_heart_rate_begin;
    }

    public void setRun_heart_rate_begin(String run_heart_rate_begin) {
        if (TextUtils.isEmpty(run_heart_rate_begin)) return;
        this.run_heart_rate_begin = run_heart_rate_begin;
    }

    public String getRun_heart_rate_end() {
        return run_heart_rate_end;
    }

    public void setRun_heart_rate_end(String run_heart_rate_end) {
        if (TextUtils.isEmpty(run_heart_rate_end)) return;
        this.run_heart_rate_end = run_heart_rate_end;
    }

    public String getRun_time_minute() {
        return run_time_minute;
    }

    public void setRun_time_minute(String run_time_minute) {
        if (TextUtils.isEmpty(run_time_minute)) return;
        this.run_time_minute = run_time_minute;
    }

    public String getFast_speed() {
        return fast_speed;
    }

    /**
     * Fast stage setters use the same guard, so a fast field that no setter call has filled stays
     * null.
     */
    public void setFast_speed(String fast_speed) {
        if (TextUtils.isEmpty(fast_speed)) return;
        this.fast_speed = fast_speed;
    }

    public String getFast_slope() {
        return fast_slope;
    }

    public void setFast_slope(String fast_slope) {
        if (TextUtils.isEmpty(fast_slope)) return;
        this.fast_slope = fast_slope;
    }

    public String getFast_heart_rate_begin() {
        return fast_heart_rate_begin;
    }

    public void setFast_heart_rate_begin(String fast_heart_rate_begin) {
        if (TextUtils.isEmpty(fast_heart_rate_begin)) return;
        this.fast_heart_rate_begin = fast_heart_rate_begin;
    }

    public String getFast_heart_rate_end() {
        return fast_heart_rate_end;
    }

    public void setFast_heart_rate_end(String fast_heart_rate_end) {
        if (TextUtils.isEmpty(fast_heart_rate_end)) return;
        this.fast_heart_rate_end = fast_heart_rate_end;
    }

    public String getFast_time_minute() {
        return fast_time_minute;
    }

    public void setFast_time_minute(String fast_time_minute) {
        if (TextUtils.isEmpty(fast_time_minute)) return;
        this.fast_time_minute = fast_time_minute;
    }

    /**
     * The path is fixed; no field value changes which endpoint the request targets.
     */
    @Override
    public String getUrlPath() {
        return "bracelet/custom";
    }
}
