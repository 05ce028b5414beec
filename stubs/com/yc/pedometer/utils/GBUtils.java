// Stand-in for the UTE band SDK (com.yc.pedometer): text helpers.
package com.yc.pedometer.utils;

import android.content.Context;

import java.nio.charset.StandardCharsets;

public class GBUtils {

    private static final GBUtils INSTANCE = new GBUtils();

    public static GBUtils getInstance(Context context) {
        return INSTANCE;
    }

    /** ASCII bytes up to the first 0 */
    public String customerIDAsciiByteToString(byte[] data) {
        if (data == null) {
            return "";
        }
        int n = 0;
        while (n < data.length && data[n] != 0) {
            n++;
        }
        return new String(data, 0, n, StandardCharsets.US_ASCII);
    }
}
