// Stand-in for HiHealthKit H5ProAppInfo (com.huawei.hihealthkit.context): out-of-band data of type 2 (no fields of its own).
package com.huawei.hihealthkit.context;

import android.os.Parcel;
import android.os.Parcelable;

public class H5ProAppInfo extends OutOfBandData {

    /** reads what follows the type tag */
    public static final Parcelable.Creator<H5ProAppInfo> CREATOR = new Parcelable.Creator<H5ProAppInfo>() {
        @Override
        public H5ProAppInfo createFromParcel(Parcel in) {
            return new H5ProAppInfo();
        }

        @Override
        public H5ProAppInfo[] newArray(int size) {
            return new H5ProAppInfo[size];
        }
    };

    public H5ProAppInfo() {
        super(2);
    }
}
