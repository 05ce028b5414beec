/*
 * Carries a fragment type string, an int target type and a target value string, with setters so
 * receivers can change them. It implements Parcelable: writeToParcel and the protected Parcel
 * constructor handle four fields in the same order, and CREATOR uses that constructor to rebuild
 * instances from a Parcel.
 */
package com.prinero.yijian.bean.event.target;

import android.os.Parcel;
import android.os.Parcelable;

public class RunHomeTargetEvent implements Parcelable {

    private String fragmentType;

    private int targetType;

    private String targetNum;

    /**
     * targetFol has no getter or setter and the public constructor never sets it, so it stays 0.0f
     * unless read from a Parcel; it is still written and read.
     */
    private float targetFol;

    public RunHomeTargetEvent(String fragmentType, int targetType, String targetNum) {
        this.fragmentType = fragmentType;
        this.targetType = targetType;
        this.targetNum = targetNum;
    }

    public String getFragmentType() {
        return fragmentType;
    }

    public void setFragmentType(String fragmentType) {
        this.fragmentType = fragmentType;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(String targetNum) {
        this.targetNum = targetNum;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor exactly: string, int, string, float.
        dest.writeString(this.fragmentType);
        dest.writeInt(this.targetType);
        dest.writeString(this.targetNum);
        dest.writeFloat(this.targetFol);
    }

    protected RunHomeTargetEvent(Parcel in) {
        this.fragmentType = in.readString();
        this.targetType = in.readInt();
        this.targetNum = in.readString();
        this.targetFol = in.readFloat();
    }

    public static final Creator<RunHomeTargetEvent> CREATOR = new Creator<RunHomeTargetEvent>() {
        @Override
        public RunHomeTargetEvent createFromParcel(Parcel source) {
            return new RunHomeTargetEvent(source);
        }

        @Override
        public RunHomeTargetEvent[] newArray(int size) {
            return new RunHomeTargetEvent[size];
        }
    };
}
