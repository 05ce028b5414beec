/*
 * Course chapter that travels through a Parcel: id, course id, name, video source, cache path and
 * a learned flag. writeToParcel and the protected constructor must stay in step, and CREATOR is
 * the only public way to rebuild an instance from a Parcel.
 */
package com.prinero.yijian.bean.college.course;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课程章节, 经 Intent 传给播放页
 */
public class CourseChapterBean implements Parcelable {
    public long id;
    private int cid; // 课程 id
    public String name;
    public String video; // 视频地址, 已下载时为本地路径
    public String videoPath; // 本地缓存路径
    private boolean learned;

    public long getId() {
        return id;
    }

    public int getCid() {
        return cid;
    }

    public String getVideo() {
        return video;
    }

    /**
     * learned is the only private field with a setter, and its value is carried through the
     * Parcel.
     */
    public void setLearnState(boolean learned) {
        this.learned = learned;
    }

    public boolean hasLearned() {
        return learned;
    }

    /**
     * Reads in exactly the order writeToParcel writes: long, int, three strings, one byte; a new
     * field must go at the same position in both or every later field reads wrong.
     */
    protected CourseChapterBean(Parcel in) {
        id = in.readLong();
        cid = in.readInt();
        name = in.readString();
        video = in.readString();
        videoPath = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        learned = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(cid);
        dest.writeString(name);
        dest.writeString(video);
        dest.writeString(videoPath);
        dest.writeByte((byte) (learned ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CourseChapterBean> CREATOR = new Creator<CourseChapterBean>() {
        @Override
        public CourseChapterBean createFromParcel(Parcel in) {
            return new CourseChapterBean(in);
        }

        @Override
        public CourseChapterBean[] newArray(int size) {
            // Only allocates a typed array of nulls for the Parcel machinery to fill.
            return new CourseChapterBean[size];
        }
    };
}
