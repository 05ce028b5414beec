// Stand-in for HMS Health ConsentsController (com.huawei.hms.hihealth): the user's consent to health data.
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.SimHuaweiId;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class ConsentsController {

    private final AuthHuaweiId account;

    ConsentsController(AuthHuaweiId account) {
        this.account = account;
    }

    /** Withdraws the consent (the account is signed out); fails when no account signed in. */
    public Task<Void> revoke(String appId) {
        if (account == null || SimHuaweiId.current() != account) {
            return Task.forException(new ApiException(1, "not signed in"));
        }
        SimHuaweiId.signOut();
        return Task.forResult(null);
    }
}
