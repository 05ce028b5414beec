/*
 * Course detail that can be stored with LitePal, since it extends LitePalSupport, and is also
 * Serializable. It holds course data such as price, level and remaining coupons, plus the room id,
 * token and cast address used for live courses; all fields are read-only.
 */
package com.prinero.yijian.bean.college.course;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 课程详情 (已下载的课程存在 LitePal 里)
 */
public class CourseDetailBean extends LitePalSupport implements Serializable {
    private int id;
    private String name;
    private String cover;
    private int duration;
    private int part_cnt;
    /**
     * Price is kept as the received string; nothing here parses it as a number.
     */
    private String price;
    /**
     * An int here, while CourseBean keeps level as a double.
     */
    private int level;
    private int coupon_number; // 剩余优惠券数
    private int kind_id; // 2 直播课程
    private int appliance; // 设备类型
    /**
     * room_id and liveToken are plain strings with getters only; they are not tied to kind_id by
     * any check here.
     */
    private String room_id;
    private String liveToken;
    private String throw_url; // 投屏地址

    public int getId() {
        return id;
    }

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

    public String getPrice() {
        return price;
    }

    public int getLevel() {
        return level;
    }

    public int getCoupon_number() {
        return coupon_number;
    }

    public int getKind_id() {
        return kind_id;
    }

    public int getAppliance() {
        return appliance;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getLiveToken() {
        return liveToken;
    }

    public String getThrow_url() {
        return throw_url;
    }
}
