/*
 * Parameterless request whose URL path is the v2 adInfo endpoint.
 */
package com.prinero.yijian.data.req.ad;

import com.lib.http.bean.BaseReq;

public class LoadSplashAdReq extends BaseReq {
    @Override
    public String getUrlPath() {
        return "v2/adInfo";
    }
}
