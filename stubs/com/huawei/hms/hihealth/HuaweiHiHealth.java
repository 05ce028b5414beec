// Stand-in for HMS Health HuaweiHiHealth (com.huawei.hms.hihealth).
package com.huawei.hms.hihealth;

import android.content.Context;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiHiHealth {

    public static ConsentsController getConsentsController(Context context, AuthHuaweiId account) {
        return new ConsentsController(account);
    }
}
