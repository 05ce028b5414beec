// Stand-in for HUAWEI ID HuaweiIdAuthAPIManager (com.huawei.hms.support.hwid): reads the sign-in page's result.
package com.huawei.hms.support.hwid;

import android.content.Intent;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;

public class HuaweiIdAuthAPIManager {

    public static class HuaweiIdAuthAPIService {

        /** Success when the data names the account that is signed in now; null or other data: not signed in. */
        public static HuaweiIdAuthResult parseHuaweiIdFromIntent(Intent data) {
            AuthHuaweiId account = SimHuaweiId.current();
            if (data == null || account == null || !account.getOpenId().equals(data.getStringExtra(SimHuaweiId.EXTRA_OPEN_ID))) {
                return new HuaweiIdAuthResult(SimHuaweiId.NOT_SIGNED_IN, null);
            }
            return new HuaweiIdAuthResult(0, account);
        }
    }
}
