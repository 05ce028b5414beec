/*
 * Coach profile that can travel both as Serializable and as Parcelable. Plain fields go into a
 * Parcel as an int and six strings, the counter goes in as a Serializable, and albums and
 * categories go in as lists whose elements are themselves Serializable. The parcel constructor
 * must read in the same order writeToParcel writes, and CREATOR rebuilds instances from it.
 */
package com.prinero.yijian.bean.college.course.coach;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 教练
 */
public class CoachBean implements Serializable, Parcelable {
    private int id;
    private String name;
    private String avatar;
    private String cover_img;
    private String motto; // 签名
    private String intro; // 简介
    private String video; // 介绍视频
    private CounterBean counter;
    private List<CoachAlbumBean> albums;
    private List<CategoryBean> category; // 擅长的类别

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getMotto() {
        return motto;
    }

    public String getIntro() {
        return intro;
    }

    public String getVideo() {
        return video;
    }

    public CounterBean getCounter() {
        return counter;
    }

    public List<CoachAlbumBean> getAlbums() {
        return albums;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    /**
     * Order must match writeToParcel: int, name, avatar, cover_img, motto, intro, video, counter,
     * albums, category; a swap here silently puts values in the wrong fields.
     */
    protected CoachBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        avatar = in.readString();
        cover_img = in.readString();
        motto = in.readString();
        intro = in.readString();
        video = in.readString();
        // The cast relies on writeToParcel having written a CounterBean; a null counter comes back
        // null.
        counter = (CounterBean) in.readSerializable();
        // readArrayList uses the element class's loader to rebuild items written by writeList; a
        // list written as null is read back as null, not empty.
        albums = in.readArrayList(CoachAlbumBean.class.getClassLoader());
        category = in.readArrayList(CategoryBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(cover_img);
        dest.writeString(motto);
        dest.writeString(intro);
        dest.writeString(video);
        // Works only because CounterBean implements Serializable; a non-serializable type would
        // fail at write time.
        dest.writeSerializable(counter);
        dest.writeList(albums);
        dest.writeList(category);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoachBean> CREATOR = new Creator<CoachBean>() {
        @Override
        public CoachBean createFromParcel(Parcel in) {
            return new CoachBean(in);
        }

        @Override
        public CoachBean[] newArray(int size) {
            return new CoachBean[size];
        }
    };

    /**
     * Serializable so that it can be written whole into the parent's Parcel.
     */
    public static class CounterBean implements Serializable {
        private int courses_count; // 课程数

        public int getCourses_count() {
            return courses_count;
        }
    }
}
