/*
 * Request with no parameters whose only content is the generateToken endpoint path.
 */
package com.prinero.yijian.data.req.video;

import com.lib.http.bean.BaseReq;

public class LoadLiveTokenReq extends BaseReq {

    public LoadLiveTokenReq() {

    }

    @Override
    public String getUrlPath() {


        return "generateToken";
    }
}
