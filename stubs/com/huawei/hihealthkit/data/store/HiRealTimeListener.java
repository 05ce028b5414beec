// Stand-in for HiHealthKit HiRealTimeListener (com.huawei.hihealthkit.data.store).
package com.huawei.hihealthkit.data.store;

public interface HiRealTimeListener {

    /** 0: the request worked */
    void onResult(int resultCode);

    /** a new reading as JSON */
    void onChange(int resultCode, String value);
}
