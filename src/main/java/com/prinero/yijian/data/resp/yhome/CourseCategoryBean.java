/*
 * Course category id and name that can travel between Android components inside a Parcel, rebuilt
 * on the other side through CREATOR.
 */
package com.prinero.yijian.data.resp.yhome;

import android.os.Parcel;
import android.os.Parcelable;
import com.lib.entity.BaseBean;

/**
 * 课程分类
 */
public class CourseCategoryBean extends BaseBean implements Parcelable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, id then name; changing one
     * order without the other scrambles the values.
     */
    protected CourseCategoryBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the content flag mask is 0.
        return 0;
    }

    /**
     * Required by the Parcelable contract to rebuild single instances and arrays when
     * unparcelling.
     */
    public static final Creator<CourseCategoryBean> CREATOR = new Creator<CourseCategoryBean>() {
        @Override
        public CourseCategoryBean createFromParcel(Parcel in) {
            return new CourseCategoryBean(in);
        }

        @Override
        public CourseCategoryBean[] newArray(int size) {
            return new CourseCategoryBean[size];
        }
    };
}
