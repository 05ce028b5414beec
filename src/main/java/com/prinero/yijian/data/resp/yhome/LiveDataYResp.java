/*
 * Describes one playable workout session and turns its plan into playback decisions. The phases in
 * plan_list run in order along one timeline, their run_time values adding up. getCurPhase maps an
 * elapsed time to a phase index, and getCurPhasePercent takes that index with the same time to
 * report progress within the phase. getPlaySpeed picks a playback rate from the play_setting speed
 * bands.
 */
package com.prinero.yijian.data.resp.yhome;

import android.text.TextUtils;

import com.lib.common.log.LogUtils;
import com.lib.entity.BaseBean;
import com.lib.utils.arith.ArithUtil;

import java.util.List;

public class LiveDataYResp extends BaseBean {

    /**
     * play_setting : [{"min_speed":8,"max_speed":10,"play_speed":2},{"min_speed":10,"max_speed":15,"play_speed":3},{"min_speed":15,"max_speed":20,"play_speed":4}]
     */


    private String cover_img;
    private String play_url;
    private Integer is_auth;
    private Integer remain_try_time;
    private Integer join_id;
    private SportTypeBean sport_type;
    private String play_link;
    private long take_time;
    private List<PlanListBean> plan_list;
    private List<ScenePlaySpeedBean> play_setting;
    private List<BarrageListBean> barrage_list;


    private List<LeaveRemarkListBean> leave_remark_list;
    private List<FeelRemarkListBean> feel_remark_list;
    private SceneMusicYResp music;

    private double max_heart_rate;


    /**
     * Keeps a running end time across phases and returns the first index whose cumulative end is
     * at or past time. With run_times 5, 10 and 5 the ends are 5, 15 and 20, so time 5 gives 0, 12
     * gives 1 and 25 gives 2. A null or empty list gives 0.
     */
    public int getCurPhase(long time) {
        if (plan_list != null && plan_list.size() > 0) {
            int temp = 0;
            for (int i = 0; i < plan_list.size(); i++) {
                temp+=plan_list.get(i).getRun_time();
                // Without this check, a time past the plan's total would fail every <= test and
                // fall through to return 0.
                if(i == plan_list.size() - 1 && time > temp){
                    return plan_list.size() - 1;
                }
                if(time <= temp){
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * curPhase should be the index getCurPhase returned for the same time. The method subtracts
     * the summed run_times of earlier phases from time and divides by the current phase's
     * run_time, giving a whole percentage capped at 100. With run_times 5, 10 and 5, time 12 in
     * phase 1 leaves 7 of 10, which is 70.
     */
    public int getCurPhasePercent(long time,int curPhase){
        int temp = 0;
        if (plan_list != null && plan_list.size() > 0) {
            for (int i = 0; i < curPhase; i++) {
                temp+=plan_list.get(i).getRun_time();
            }
        }
        int pro = 0;
        // A non-positive time returns 0 before plan_list is read inside the try.
        if(time <= 0){
            return pro;
        }
        // Exceptions here, such as a null plan_list or a current index past the end, are logged
        // and become 0. The summing loop above runs outside this try, so its failures still
        // propagate.
        try {
            // With curPhase 0 the offset temp is 0, so both branches compute the same ratio.
            if(curPhase == 0){
                pro = (int)(ArithUtil.div(time,plan_list.get(curPhase).getRun_time(),2)*100);
            }else{
                pro = (int)(ArithUtil.div(time - temp,plan_list.get(curPhase).getRun_time(),2)*100);
            }
            LogUtils.e("================pro:" + pro);
            // Only the upper end is clamped; a time before the phase's start gives a negative
            // value that is returned as is.
            if(pro > 100){
                return 100;
            }else{
                return pro;
            }

        }catch (Exception e){
            e.printStackTrace();
            LogUtils.e("================计算比例错误");
            return 0;
        }
    }

    /**
     * Returns the play_speed of the first band whose min and max both include speed, with both
     * ends inclusive, so a shared boundary takes the earlier band. With the sample bands, speed 10
     * gives 2. No match, or a null or empty list, gives 1.0f.
     */
    public float getPlaySpeed(float speed) {
        if (play_setting != null && play_setting.size() > 0) {
            for (ScenePlaySpeedBean bean : play_setting) {
                if (speed >= bean.getMin_speed() && speed <= bean.getMax_speed()) {
                    return bean.getPlay_speed();
                }
            }
        }
        return 1.0f;
    }


    public SceneMusicYResp getMusic() {
        return music;
    }

    public void setMusic(SceneMusicYResp music) {
        this.music = music;
    }

    public double getMax_heart_rate() {
        return max_heart_rate;
    }

    public void setMax_heart_rate(double max_heart_rate) {
        this.max_heart_rate = max_heart_rate;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public List<ScenePlaySpeedBean> getPlay_setting() {
        return play_setting;
    }

    public void setPlay_setting(List<ScenePlaySpeedBean> play_setting) {
        this.play_setting = play_setting;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    /**
     * Returns a boolean that is true only for 1; a null is_auth throws NullPointerException on
     * unboxing.
     */
    public boolean getIs_auth() {
        return is_auth == 1;
    }

    public void setIs_auth(Integer is_auth) {
        this.is_auth = is_auth;
    }

    public Integer getRemain_try_time() {
        return remain_try_time;
    }

    public void setRemain_try_time(Integer remain_try_time) {
        this.remain_try_time = remain_try_time;
    }

    public Integer getJoin_id() {
        return join_id;
    }

    public void setJoin_id(Integer join_id) {
        this.join_id = join_id;
    }

    public SportTypeBean getSport_type() {
        return sport_type;
    }

    public void setSport_type(SportTypeBean sport_type) {
        this.sport_type = sport_type;
    }

    public String getPlay_link() {
        return play_link;
    }

    public void setPlay_link(String play_link) {
        this.play_link = play_link;
    }

    public long getTake_time() {
        return take_time;
    }

    public void setTake_time(long take_time) {
        this.take_time = take_time;
    }

    public List<BarrageListBean> getBarrage_list() {
        return barrage_list;
    }

    public void setBarrage_list(List<BarrageListBean> barrage_list) {
        this.barrage_list = barrage_list;
    }

    public List<PlanListBean> getPlan_list() {
        return plan_list;
    }

    public void setPlan_list(List<PlanListBean> plan_list) {
        this.plan_list = plan_list;
    }

    public List<LeaveRemarkListBean> getLeave_remark_list() {
        return leave_remark_list;
    }

    public void setLeave_remark_list(List<LeaveRemarkListBean> leave_remark_list) {
        this.leave_remark_list = leave_remark_list;
    }

    public List<FeelRemarkListBean> getFeel_remark_list() {
        return feel_remark_list;
    }

    public void setFeel_remark_list(List<FeelRemarkListBean> feel_remark_list) {
        this.feel_remark_list = feel_remark_list;
    }

    public static class SportTypeBean {
        /**
         * id : 1
         * name : 跑步机
         * type : 有氧
         * ident : treadmill
         */

        private Integer id;
        private String name;
        private String type;
        private String ident;

        /**
         * Maps the four known ident strings to fixed codes and every other value to 0; a null
         * ident throws NullPointerException, as any switch on a null String does.
         */
        public int getIdentNum(){
            int intIdent = 0;
            switch (ident){
                case "treadmill":
                    intIdent = 1;
                    break;
                case "bike":
                    intIdent = 2;
                    break;
                case "rowing":
                    intIdent = 3;
                    break;
                case "ellipse":
                    intIdent = 6;
                    break;
                default:
                    intIdent = 0;
                    break;
            }
            return intIdent;
        }
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIdent() {
            return ident;
        }

        public void setIdent(String ident) {
            this.ident = ident;
        }
    }


    public static class PlanListBean {
        /**
         * action : 标准跑步
         * run_time : 5
         * music_name : 00513热力节奏
         */

        private String action;
        /**
         * Kept as a string and parsed on every getRun_time call, which both phase methods use for
         * their sums.
         */
        private String run_time;
        private String music_name;


        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        /**
         * A null or empty value gives 0, so that phase adds nothing to the timeline; non-numeric
         * text makes Long.parseLong throw NumberFormatException.
         */
        public long getRun_time() {
            if(TextUtils.isEmpty(run_time)){
                return 0;
            }
            return Long.parseLong(run_time);
        }

        public void setRun_time(String run_time) {
            this.run_time = run_time;
        }


        public String getMusic_name() {
            return music_name;
        }

        public void setMusic_name(String music_name) {
            this.music_name = music_name;
        }
    }

    /**
     * An id and content pair; FeelRemarkListBean and BarrageListBean below have the same shape but
     * stay separate types, one for each list.
     */
    public static class LeaveRemarkListBean {
        /**
         * id : 1
         * content : 请您join容气我们
         */

        private Integer id;
        private String content;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public static class FeelRemarkListBean {
        /**
         * id : 1
         * content : 没有感觉
         */

        private Integer id;
        private String content;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
    /**
     * Barrage entry with the same id and content shape, filled from barrage_list.
     */
    public static class BarrageListBean {
        /**
         * id : 1
         * content : 请您坚持运动，你真棒！
         */

        private Integer id;
        private String content;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
