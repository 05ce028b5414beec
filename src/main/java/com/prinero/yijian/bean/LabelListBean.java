/*
 * Label record that can be passed both as Serializable and as Parcelable, with a getter and a
 * setter for each field.
 */
package com.prinero.yijian.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LabelListBean implements Serializable, Parcelable {

    private int id;
    private String label_name;
    private int label_category;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public int getLabel_category() {
        return label_category;
    }

    public void setLabel_category(int label_category) {
        this.label_category = label_category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, label_name, label_category) must match the read order in the Parcel
        // constructor, because a Parcel stores values by position, not by name.
        dest.writeInt(this.id);
        dest.writeString(this.label_name);
        dest.writeInt(this.label_category);
    }

    public LabelListBean() {
    }

    /**
     * CREATOR rebuilds each instance through this constructor, reading the three values back in
     * the order they were written.
     */
    protected LabelListBean(Parcel in) {
        this.id = in.readInt();
        this.label_name = in.readString();
        this.label_category = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling. newArray only
     * allocates an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<LabelListBean> CREATOR = new Parcelable.Creator<LabelListBean>() {
        @Override
        public LabelListBean createFromParcel(Parcel source) {
            return new LabelListBean(source);
        }

        @Override
        public LabelListBean[] newArray(int size) {
            return new LabelListBean[size];
        }
    };
}
