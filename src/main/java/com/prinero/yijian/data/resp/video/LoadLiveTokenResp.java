/*
 * Response bean carrying one token string, read through its only getter.
 */
package com.prinero.yijian.data.resp.video;

import com.lib.entity.BaseBean;

public class LoadLiveTokenResp extends BaseBean {

    private String token;

    public String getToken() {
        return token;
    }
}
