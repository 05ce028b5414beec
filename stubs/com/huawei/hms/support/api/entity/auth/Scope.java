// Stand-in for HUAWEI ID Scope (com.huawei.hms.support.api.entity.auth): one authorization scope URI.
package com.huawei.hms.support.api.entity.auth;

public class Scope {

    private final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }

    public String getScopeUri() {
        return uri;
    }
}
