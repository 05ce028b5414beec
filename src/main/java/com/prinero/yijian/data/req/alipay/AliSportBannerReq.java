/*
 * Parameterless request whose URL path is the v2 aliBanner endpoint.
 */
package com.prinero.yijian.data.req.alipay;

import com.lib.http.bean.BaseReq;

public class AliSportBannerReq extends BaseReq {
    @Override
    public String getUrlPath() {
        return "v2/aliBanner";
    }
}
