// Stand-in for HiHealthKit QuickAppInfo (com.huawei.hihealthkit.context): out-of-band data of type 1 (no fields of its own).
package com.huawei.hihealthkit.context;

import android.os.Parcel;
import android.os.Parcelable;

public class QuickAppInfo extends OutOfBandData {

    /** reads what follows the type tag */
    public static final Parcelable.Creator<QuickAppInfo> CREATOR = new Parcelable.Creator<QuickAppInfo>() {
        @Override
        public QuickAppInfo createFromParcel(Parcel in) {
            return new QuickAppInfo();
        }

        @Override
        public QuickAppInfo[] newArray(int size) {
            return new QuickAppInfo[size];
        }
    };

    public QuickAppInfo() {
        super(1);
    }
}
