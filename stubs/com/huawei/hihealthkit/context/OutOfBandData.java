// Stand-in for HiHealthKit OutOfBandData (com.huawei.hihealthkit.context): data about the calling app, parcelled
// as a type tag (1 quick app, 2 H5 app) and the subtype's fields; OutOfBandDataCreator (app source) reads it back.
package com.huawei.hihealthkit.context;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class OutOfBandData implements Parcelable {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<OutOfBandData> CREATOR = new OutOfBandDataCreator();

    private final int type;

    OutOfBandData(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }
}
