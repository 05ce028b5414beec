/*
 * Request with no fields of its own whose only content is the ownMessage endpoint path.
 */
package com.prinero.yijian.data.req.user;

import com.lib.http.bean.BaseReq;

public class OwnMessageReq extends BaseReq {

    @Override
    public String getUrlPath() {


        return "ownMessage";
    }
}
