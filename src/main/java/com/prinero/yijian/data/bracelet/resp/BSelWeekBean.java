/*
 * Holds one selectable weekday entry (display name, byte tag, checked flag, integer flag) and lets
 * Android pass it between components through Parcel. The Parcel constructor rebuilds an instance
 * from what writeToParcel produced.
 */
package com.prinero.yijian.data.bracelet.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class BSelWeekBean implements Parcelable {
    /**
     * 星期的名字
     */
    private String name;
    /**
     * 星期的标示符
     */
    private byte engTag;
    /**
     * 当前被选择的
     */
    private boolean isCheck = false;

    private int numFlag;

    public BSelWeekBean(String name, byte engTag, boolean isCheck, int numFlag) {
        this.name = name;
        this.engTag = engTag;
        this.isCheck = isCheck;
        this.numFlag = numFlag;
    }

    /**
     * Reads the fields in the same sequence writeToParcel writes them: name, tag, checked flag,
     * numFlag. Reordering either side shifts every later value.
     */
    protected BSelWeekBean(Parcel in) {
        name = in.readString();
        engTag = in.readByte();
        // The flag travels as a byte: true is written as 1, and any nonzero byte reads back as
        // true, so 0 gives false.
        isCheck = in.readByte() != 0;
        numFlag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(engTag);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeInt(numFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the bean and to size typed
     * arrays.
     */
    public static final Creator<BSelWeekBean> CREATOR = new Creator<BSelWeekBean>() {
        @Override
        public BSelWeekBean createFromParcel(Parcel in) {
            return new BSelWeekBean(in);
        }

        @Override
        public BSelWeekBean[] newArray(int size) {
            return new BSelWeekBean[size];
        }
    };

    public int getNumFlag() {
        return numFlag;
    }

    public void setNumFlag(int numFlag) {
        this.numFlag = numFlag;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte getEngTag() {
        return engTag;
    }

    public void setEngTag(byte engTag) {
        this.engTag = engTag;
    }


}
