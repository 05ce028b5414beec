/*
 * Request with no fields of its own whose only content is the config endpoint path.
 */
package com.prinero.yijian.data.req.system;

import com.lib.http.bean.BaseReq;

public class ConfigReq extends BaseReq {

    @Override
    public String getUrlPath() {
        return "config";
    }
}
