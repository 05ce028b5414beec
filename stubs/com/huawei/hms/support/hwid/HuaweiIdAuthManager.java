// Stand-in for HUAWEI ID HuaweiIdAuthManager (com.huawei.hms.support.hwid): the sign-in service over SimHuaweiId.
package com.huawei.hms.support.hwid;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hihealth.HiHealthOptions;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

import java.util.ArrayList;

public class HuaweiIdAuthManager {

    /** action of the sign-in page's intent; extra "scopes" lists the scope URIs asked for */
    public static final String ACTION_SIGN_IN = "com.huawei.hms.support.hwid.SIGN_IN";

    public static HuaweiIdAuthService getService(Context context, final HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService() {
            @Override
            public Task<AuthHuaweiId> silentSignIn() {
                // Succeeds for any signed-in account, whatever scopes params asks for, while
                // HUAWEI ID fails a silent sign-in whose scopes the user has not granted.
                AuthHuaweiId account = SimHuaweiId.current();
                return account != null ? Task.forResult(account)
                        : Task.<AuthHuaweiId>forException(new ApiException(SimHuaweiId.NOT_SIGNED_IN, "sign in required"));
            }

            @Override
            public Intent getSignInIntent() {
                ArrayList<String> scopes = new ArrayList<>();
                for (Scope s : params.getScopeList()) {
                    scopes.add(s.getScopeUri());
                }
                return new Intent(ACTION_SIGN_IN).putStringArrayListExtra("scopes", scopes);
            }
        };
    }

    /** The signed-in account with the health options' scopes, or null when nobody is signed in. */
    public static AuthHuaweiId getExtendedAuthResult(HiHealthOptions options) {
        return SimHuaweiId.current();
    }
}
