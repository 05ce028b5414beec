/*
 * Serializable course summary with name, cover, duration, participant counts, difficulty, payment
 * method and type.
 */
package com.prinero.yijian.bean.college.course;

import java.io.Serializable;

/**
 * 课程
 */
public class CourseBean implements Serializable {
    private String name;
    private String cover;
    private int duration; // 时长(分钟)
    /**
     * part_cnt and join_user_num are separate counts; both are returned exactly as received.
     */
    private int part_cnt; // 参与人数
    private int join_user_num;
    /**
     * Stored as a double, unlike CourseDetailBean's int level, so a fractional difficulty such as
     * 2.5 is kept.
     */
    private double level; // 难度 1-3
    private int payment_method; // 1 优惠券 2 微信 3 支付宝
    private int type;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public int getDuration() {
        return duration;
    }

    public int getPart_cnt() {
        return part_cnt;
    }

    public int getJoin_user_num() {
        return join_user_num;
    }

    public double getLevel() {
        return level;
    }

    public int getPayment_method() {
        return payment_method;
    }

    public int getType() {
        return type;
    }
}
