// Stand-in for HUAWEI ID HuaweiIdAuthService (com.huawei.hms.support.hwid.service): sign-in for one set of params.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public interface HuaweiIdAuthService {

    /** Succeeds with the signed-in account; fails with an ApiException when nobody is signed in. */
    Task<AuthHuaweiId> silentSignIn();

    /** The sign-in page; its result data goes to HuaweiIdAuthAPIService.parseHuaweiIdFromIntent. */
    Intent getSignInIntent();
}
