/*
 * Full detail of one sport record: totals, pace, speed, stride and cadence figures, time spent in
 * five named categories, raw series strings and a per-kilometre pace list. Every field is
 * read-only. Units are mixed: distance is a double, total time and pace are ints in seconds, kcal
 * is a float and the add time is a long.
 */
package com.prinero.yijian.bean.home;

import java.util.List;

/**
 * 运动记录详情
 */
public class SportDataBean {
    private int sport_type; // 3 划船
    /**
     * A double, so fractional distance such as 5.27 is kept.
     */
    private double total_kilometer;
    private int total_time; // 秒
    private float total_kcal;
    private int total_step;
    private String head_img;
    private String nick_name;
    private long add_time;
    /**
     * Seconds per kilometre; for example 330 means 5 min 30 s per kilometre.
     */
    private int average_pace; // 平均配速(秒)
    private int fast_pace;
    /**
     * Speeds are doubles, while paces are whole seconds.
     */
    private double average_speed;
    private double fast_speed;
    private int average_stride;
    private int average_rate_stride;
    private int fast_rate_stride;
    /**
     * These five time fields split the session by named category; the class does not check that
     * they add up to total_time.
     */
    private int anaerobic_time;
    private int power_time;
    private int heart_lung_time;
    private int fat_time;
    private int warm_relax_time;
    /**
     * speed_data and rate_stride_data arrive as single strings; this class does not split or parse
     * them.
     */
    private String speed_data;
    private String rate_stride_data;
    /**
     * The name says space while the type is SportDataSpeedBean; each entry carries one pace string
     * and a percentage.
     */
    private List<SportDataSpeedBean> space_list; // 每公里配速

    public int getSport_type() {
        return sport_type;
    }

    public double getTotal_kilometer() {
        return total_kilometer;
    }

    public int getTotal_time() {
        return total_time;
    }

    public float getTotal_kcal() {
        return total_kcal;
    }

    public int getTotal_step() {
        return total_step;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getNick_name() {
        return nick_name;
    }

    public long getAdd_time() {
        return add_time;
    }

    public int getAverage_pace() {
        return average_pace;
    }

    public int getFast_pace() {
        return fast_pace;
    }

    public double getAverage_speed() {
        return average_speed;
    }

    public double getFast_speed() {
        return fast_speed;
    }

    public int getAverage_stride() {
        return average_stride;
    }

    public int getAverage_rate_stride() {
        return average_rate_stride;
    }

    public int getFast_rate_stride() {
        return fast_rate_stride;
    }

    public int getAnaerobic_time() {
        return anaerobic_time;
    }

    public int getPower_time() {
        return power_time;
    }

    public int getHeart_lung_time() {
        return heart_lung_time;
    }

    public int getFat_time() {
        return fat_time;
    }

    public int getWarm_relax_time() {
        return warm_relax_time;
    }

    public String getSpeed_data() {
        return speed_data;
    }

    public String getRate_stride_data() {
        return rate_stride_data;
    }

    public List<SportDataSpeedBean> getSpace_list() {
        return space_list;
    }
}
