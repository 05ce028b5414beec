/*
 * Request holding an auth code for the v2 alipaygrant path.
 */
package com.prinero.yijian.data.req.alipay;

import com.lib.http.bean.BaseReq;

public class AliSportAuthReq extends BaseReq {

    /**
     * Set once by the constructor; the class offers no setter or getter for it.
     */
    private String auth_code;

    public AliSportAuthReq(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    public String getUrlPath() {
        return "v2/alipaygrant";
    }
}
