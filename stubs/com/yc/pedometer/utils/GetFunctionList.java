// Stand-in for the UTE band SDK (com.yc.pedometer): the functions the last connected band reported.
package com.yc.pedometer.utils;

import android.content.Context;

import com.yc.pedometer.sdk.SimBand;

public class GetFunctionList {

    /** flag: one bit of the band's second function list (0x08 language, 0x4000 24-hour heart rate...) */
    public static boolean isSupportFunction_Second(Context context, int flag) {
        SimBand band = SimBand.lastConnected();
        return band != null && (band.functions & flag) != 0;
    }
}
