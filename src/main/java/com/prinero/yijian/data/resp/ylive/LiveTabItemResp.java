/*
 * Describes one live class in the live tab list: status, reservation and join counts, replay id,
 * timing, level, coach, training purposes and sport type. getTotalPurpose repeats the joining done
 * by HomeFChildResp's helper, because that helper is package-private and cannot be reached from
 * this package. SportTypeBean extends ApplianceBean to add a device check.
 */
package com.prinero.yijian.data.resp.ylive;

import com.lib.entity.BaseBean;
import com.prinero.yijian.data.resp.yhome.ApplianceBean;
import com.prinero.yijian.data.resp.yhome.PurposeYResp;

import java.util.List;

/**
 * 直播课程
 */
public class LiveTabItemResp extends BaseBean {
    private int live_id;
    private String name;
    private int live_status; // 0 未直播 1 直播中 2 回放
    private boolean is_mark; // 是否已预约
    private int mark_num;
    private int join_num;
    private int record_id; // -1 没有回放
    private int auth_type;
    private int continue_time; // 分钟
    private String live_start_time;
    private int duration; // 秒, 到时刷新列表
    private LevelBean level;
    private CoacheBean coache;
    private List<PurposeYResp> purpose;
    private SportTypeBean sport_type;

    public int getLive_id() {
        return live_id;
    }

    public String getName() {
        return name;
    }

    public int getLive_status() {
        return live_status;
    }

    public boolean getIs_mark() {
        return is_mark;
    }

    public int getMark_num() {
        return mark_num;
    }

    public int getJoin_num() {
        return join_num;
    }

    public int getRecord_id() {
        return record_id;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public int getContinue_time() {
        return continue_time;
    }

    public String getLive_start_time() {
        return live_start_time;
    }

    public int getDuration() {
        return duration;
    }

    public LevelBean getLevel() {
        return level;
    }

    public CoacheBean getCoache() {
        return coache;
    }

    public SportTypeBean getSport_type() {
        return sport_type;
    }

    public String getTotalPurpose() {
        // Joins purpose names with one space between them, e.g. A and B give "A B"; a null or
        // empty purpose list yields an empty string.
        StringBuilder sb = new StringBuilder();
        if (purpose != null) {
            for (int i = 0; i < purpose.size(); i++) {
                if (i > 0) {
                    sb.append(" ");
                }
                sb.append(purpose.get(i).getName());
            }
        }
        return sb.toString();
    }

    /**
     * These level and coach beans are separate from HistoryBean's; this coach also carries a cover
     * image.
     */
    public static class LevelBean extends BaseBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class CoacheBean extends BaseBean {
        private String name;
        private String cover_img;

        public String getName() {
            return name;
        }

        public String getCover_img() {
            return cover_img;
        }
    }

    /**
     * Inherits the ApplianceBean fields and getIdentNum().
     */
    public static class SportTypeBean extends ApplianceBean {
        /**
         * 是否是器械课程
         */
        public boolean isDevice() {
            // Any nonzero getIdentNum() counts as a device, so 0 is the only value that means not
            // a device.
            return getIdentNum() != 0;
        }
    }
}
