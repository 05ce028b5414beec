// Stand-in part of HUAWEI ID (com.huawei.hms.support.hwid): the simulated account side. Nobody is signed in
// until a test's own call signs someone in; signIn returns what the sign-in page hands back to onActivityResult.
package com.huawei.hms.support.hwid;

import android.content.Intent;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public final class SimHuaweiId {

    static final String EXTRA_OPEN_ID = "huawei_id_open_id";
    static final String EXTRA_NAME = "huawei_id_display_name";
    /** status of a sign-in that did not happen (cancelled, or nobody signed in) */
    static final int NOT_SIGNED_IN = 1;

    private static AuthHuaweiId account;

    private SimHuaweiId() {
    }

    /** Signs the account in (the user agreed on the sign-in page); returns the page's result data. */
    public static synchronized Intent signIn(String openId, String displayName) {
        account = new AuthHuaweiId(openId, displayName);
        return new Intent().putExtra(EXTRA_OPEN_ID, openId).putExtra(EXTRA_NAME, displayName);
    }

    public static synchronized void signOut() {
        account = null;
    }

    public static synchronized AuthHuaweiId current() {
        return account;
    }
}
