/*
 * Entry for a coach's recent live session: access type, purpose tags, level, start time, live
 * status, booking state and counts. Most fields are read-only; only the booking flag and booking
 * count can be changed after the object is built. record_id and live_status together tell whether
 * a replay exists.
 */
package com.prinero.yijian.bean.college.course;

import com.prinero.yijian.data.resp.yhome.LevelBean;
import com.prinero.yijian.data.resp.ylive.LiveTabItemResp;

import java.util.List;

/**
 * 教练的近期直播
 */
public class CoachLiveBean {
    private int live_id;
    private String name;
    private int auth_type; // 1 免费，2 限时免费，3 会员专属
    private List<PurposeBean> purpose;
    private LevelBean level;
    private int continue_time; // 时长(分钟)
    /**
     * Start time is kept as a string; nothing here parses it.
     */
    private String live_start_time;
    private int live_status; // 0 未直播 1 直播中 2 回放
    private boolean is_mark; // 是否已预约
    private int mark_num;
    private int join_num;
    private int record_id; // -1 表示没有回放
    /**
     * Reuses the sport type nested in LiveTabItemResp rather than a type of its own.
     */
    private LiveTabItemResp.SportTypeBean sport_type;

    public int getLive_id() {
        return live_id;
    }

    public String getName() {
        return name;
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

    public int getContinue_time() {
        return continue_time;
    }

    public String getLive_start_time() {
        return live_start_time;
    }

    public int getLive_status() {
        return live_status;
    }

    public boolean getIs_mark() {
        return is_mark;
    }

    /**
     * is_mark and mark_num are the only mutable fields, so a booking change can be shown by
     * updating them on the same instance.
     */
    public void setIs_mark(boolean is_mark) {
        this.is_mark = is_mark;
    }

    public int getMark_num() {
        return mark_num;
    }

    /**
     * The count is set as given; nothing keeps it consistent with is_mark.
     */
    public void setMark_num(int mark_num) {
        this.mark_num = mark_num;
    }

    public int getJoin_num() {
        return join_num;
    }

    public int getRecord_id() {
        return record_id;
    }

    public LiveTabItemResp.SportTypeBean getSport_type() {
        return sport_type;
    }

    public static class PurposeBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
