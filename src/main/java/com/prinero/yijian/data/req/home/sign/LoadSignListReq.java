/*
 * Parameterless request that only names the fixed sign list path.
 */
package com.prinero.yijian.data.req.home.sign;

import com.lib.http.bean.BaseReq;

public class LoadSignListReq extends BaseReq {
    @Override
    public String getUrlPath() {
        return "v5/sign/list";
    }
}
