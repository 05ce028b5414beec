// Stand-in for HUAWEI ID HuaweiIdAuthParamsHelper (com.huawei.hms.support.hwid.request): builds sign-in params.
package com.huawei.hms.support.hwid.request;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.ArrayList;
import java.util.List;

public class HuaweiIdAuthParamsHelper {

    private boolean idToken;
    private boolean accessToken;
    private final List<Scope> scopes;

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params) {
        idToken = params.idToken;
        accessToken = params.accessToken;
        scopes = new ArrayList<>(params.scopes);
    }

    public HuaweiIdAuthParamsHelper setIdToken() {
        idToken = true;
        return this;
    }

    public HuaweiIdAuthParamsHelper setAccessToken() {
        accessToken = true;
        return this;
    }

    public HuaweiIdAuthParamsHelper setScopeList(List<Scope> scopeList) {
        scopes.addAll(scopeList);
        return this;
    }

    public HuaweiIdAuthParams createParams() {
        return new HuaweiIdAuthParams(idToken, accessToken, scopes);
    }
}
