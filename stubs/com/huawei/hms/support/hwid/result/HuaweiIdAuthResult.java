// Stand-in for HUAWEI ID HuaweiIdAuthResult (com.huawei.hms.support.hwid.result): what the sign-in page answered.
package com.huawei.hms.support.hwid.result;

public class HuaweiIdAuthResult {

    private final int status;
    private final AuthHuaweiId account;

    public HuaweiIdAuthResult(int status, AuthHuaweiId account) {
        this.status = status;
        this.account = account;
    }

    /** 0 on success */
    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return status == 0 && account != null;
    }

    public AuthHuaweiId getHuaweiId() {
        return account;
    }
}
