/*
 * Rebuilds OutOfBandData objects from a parcel, such as one carrying cross-process data: an int
 * tag chosen by the writer selects which subtype's creator reads the remaining fields.
 */
package com.huawei.hihealthkit.context;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public final class OutOfBandDataCreator implements Parcelable.Creator {
    /**
     * Reads a leading type tag and delegates to the matching OutOfBandData subtype's creator.
     */
    @Override
    public Object createFromParcel(Parcel in) {
        // The tag is consumed first, so the subtype creator starts at its own fields; the writer
        // must put this int before them.
        int type = in.readInt();
        switch (type) {
            case 1 :
                return (OutOfBandData) QuickAppInfo.CREATOR.createFromParcel(in);
            case 2 :
                return (OutOfBandData) H5ProAppInfo.CREATOR.createFromParcel(in);
            // Unknown tags log an error and return null, so callers must handle a null result.
            default :
                Log.e("OutOfBandCreator", "unsupported OutOfBandData type");
                return null;
        }
    }

    @Override
    public Object[] newArray(int size) {
        return new OutOfBandData[size];
    }
}
