// Stand-in for HUAWEI ID AuthHuaweiId (com.huawei.hms.support.hwid.result): a signed-in account.
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {

    private final String openId;
    private final String displayName;

    public AuthHuaweiId(String openId, String displayName) {
        this.openId = openId;
        this.displayName = displayName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
