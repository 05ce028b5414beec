/*
 * Holds one workout's values as a request object: it extends BaseReq and supplies the fixed path
 * "addSportData" through getUrlPath. Its fields match AddSportDataBean except that it has no id,
 * user_id, eight_hour_heart_rate or heart_rate_programme_id. Every field is private and reached
 * through a getter and setter pair that store values as given, with no checks, so a null string or
 * negative count is kept as is. Values must be set through the setters before the object is used,
 * because no constructor takes them.
 */
package com.prinero.yijian.bean.home;

import com.lib.http.bean.BaseReq;

public class AddSportDataBeanYe extends BaseReq {
    /**
     * add_time is an int, unlike the long start and end times, so it holds at most 2147483647; a
     * millisecond timestamp would not fit.
     */
    private int add_time;//上传数据的时间
    private int sport_type;//运动类型
    private int equip_id;//设备id
    private double total_kilometer;//总公里数
    private int total_time;//运动时间
    /**
     * total_kcal is a float with about seven significant digits; both setTotal_kcal overloads
     * below write into it.
     */
    private float total_kcal;//千卡
    private int total_step;//总步数
    private String space_data;//历史轨迹
    private String speed_data;//设备速度
    private String stride_data;//步频
    private String rate_stride_data;//stride_data的另一种格式
    private int anaerobic_time;//无氧能力时间
    private int power_time;//爆发力时间
    private int heart_lung_time;//心肺能力时间
    private int fat_time;//减脂塑形时间
    private int warm_relax_time;//热身放松时间
    private long sport_start_time;//运动开始时间 时间戳
    private long sport_end_time;//运动结束时间 时间戳
    private int sport_mode;//运动模式
    private int goal_type;//运动目标类型
    /**
     * The goal value is a string beside the int goal_type; it is neither converted nor checked
     * here.
     */
    private String goal;//运动目标的值
    /**
     * distance_data is a string series like speed_data, stored and returned unchanged.
     */
    private String distance_data;
    private String heartrate_datas;//跑步的时候的心率

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public String getRate_stride_data() {
        return rate_stride_data;
    }

    public void setRate_stride_data(String rate_stride_data) {
        this.rate_stride_data = rate_stride_data;
    }

    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public int getEquip_id() {
        return equip_id;
    }

    public void setEquip_id(int equip_id) {
        this.equip_id = equip_id;
    }

    public double getTotal_kilometer() {
        return total_kilometer;
    }

    public void setTotal_kilometer(double total_kilometer) {
        this.total_kilometer = total_kilometer;
    }

    public int getTotal_time() {
        return total_time;
    }

    public void setTotal_time(int total_time) {
        this.total_time = total_time;
    }

    public float getTotal_kcal() {
        return total_kcal;
    }

    public void setTotal_kcal(float total_kcal) {
        this.total_kcal = total_kcal;
    }

    /**
     * The int overload widens to float, so setTotal_kcal(250) stores 250.0f, while a float
     * argument such as 12.5f picks the other overload. Ints above 16777216 may round, e.g.
     * 16777217 becomes 16777216.0f.
     */
    public void setTotal_kcal(int total_kcal) {
        this.total_kcal = total_kcal;
    }

    public int getTotal_step() {
        return total_step;
    }

    public void setTotal_step(int total_step) {
        this.total_step = total_step;
    }

    public String getSpace_data() {
        return space_data;
    }

    public void setSpace_data(String space_data) {
        this.space_data = space_data;
    }

    public String getSpeed_data() {
        return speed_data;
    }

    public void setSpeed_data(String speed_data) {
        this.speed_data = speed_data;
    }

    public String getStride_data() {
        return stride_data;
    }

    public void setStride_data(String stride_data) {
        this.stride_data = stride_data;
    }

    public int getAnaerobic_time() {
        return anaerobic_time;
    }

    public void setAnaerobic_time(int anaerobic_time) {
        this.anaerobic_time = anaerobic_time;
    }

    public int getPower_time() {
        return power_time;
    }

    public void setPower_time(int power_time) {
        this.power_time = power_time;
    }

    public int getHeart_lung_time() {
        return heart_lung_time;
    }

    public void setHeart_lung_time(int heart_lung_time) {
        this.heart_lung_time = heart_lung_time;
    }

    public int getFat_time() {
        return fat_time;
    }

    public void setFat_time(int fat_time) {
        this.fat_time = fat_time;
    }

    public int getWarm_relax_time() {
        return warm_relax_time;
    }

    public void setWarm_relax_time(int warm_relax_time) {
        this.warm_relax_time = warm_relax_time;
    }

    public long getSport_start_time() {
        return sport_start_time;
    }

    /**
     * Start and end are longs with no ordering check, so an end earlier than the start is stored
     * as given.
     */
    public void setSport_start_time(long sport_start_time) {
        this.sport_start_time = sport_start_time;
    }

    public long getSport_end_time() {
        return sport_end_time;
    }

    public void setSport_end_time(long sport_end_time) {
        this.sport_end_time = sport_end_time;
    }

    public int getSport_mode() {
        return sport_mode;
    }

    public void setSport_mode(int sport_mode) {
        this.sport_mode = sport_mode;
    }

    public int getGoal_type() {
        return goal_type;
    }

    public void setGoal_type(int goal_type) {
        this.goal_type = goal_type;
    }

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public String getDistance_data() {
        return distance_data;
    }

    public void setDistance_data(String distance_data) {
        this.distance_data = distance_data;
    }

    public String getHeartrate_datas() {
        return heartrate_datas;
    }

    public void setHeartrate_datas(String heartrate_datas) {
        this.heartrate_datas = heartrate_datas;
    }

    /**
     * Overrides BaseReq with a constant, so every instance returns "addSportData" whatever its
     * field values.
     */
    @Override
    public String getUrlPath() {
        return "addSportData";
    }
}
