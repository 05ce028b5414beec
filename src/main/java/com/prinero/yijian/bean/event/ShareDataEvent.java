/*
 * Holds six share values, two ints and four strings, that are fixed at construction and read
 * through getters. It implements Parcelable so an instance can be put into an Android Intent or
 * Bundle: writeToParcel writes the fields in a fixed order, and CREATOR rebuilds an instance
 * through the protected Parcel constructor, which reads them back in that same order.
 */
package com.prinero.yijian.bean.event;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareDataEvent implements Parcelable {
    private int share_type;//分享类型
    private int time_type;//时间类型
    private String sport_date;//时期
    private String time;//时间
    private String kcal;//千卡
    private String distance;//距离

    public ShareDataEvent(int share_type, int time_type, String sport_date, String time, String kcal, String distance) {
        this.share_type = share_type;
        this.time_type = time_type;
        this.sport_date = sport_date;
        this.time = time;
        this.kcal = kcal;
        this.distance = distance;
    }

    public int getShare_type() {
        return share_type;
    }

    public int getTime_type() {
        return time_type;
    }

    public String getSport_date() {
        return sport_date;
    }

    public String getTime() {
        return time;
    }

    public String getKcal() {
        return kcal;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor field by field;
        // changing one side only shifts every later value into the wrong field.
        dest.writeInt(this.share_type);
        dest.writeInt(this.time_type);
        dest.writeString(this.sport_date);
        dest.writeString(this.time);
        dest.writeString(this.kcal);
        dest.writeString(this.distance);
    }

    protected ShareDataEvent(Parcel in) {
        this.share_type = in.readInt();
        this.time_type = in.readInt();
        this.sport_date = in.readString();
        this.time = in.readString();
        this.kcal = in.readString();
        this.distance = in.readString();
    }

    public static final Parcelable.Creator<ShareDataEvent> CREATOR = new Parcelable.Creator<ShareDataEvent>() {
        @Override
        public ShareDataEvent createFromParcel(Parcel source) {
            return new ShareDataEvent(source);
        }

        @Override
        public ShareDataEvent[] newArray(int size) {
            return new ShareDataEvent[size];
        }
    };
}
