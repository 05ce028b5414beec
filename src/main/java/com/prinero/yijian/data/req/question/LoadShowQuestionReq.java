/*
 * Parameterless request that only supplies the fixed isWrite path.
 */
package com.prinero.yijian.data.req.question;

import com.lib.http.bean.BaseReq;

public class LoadShowQuestionReq extends BaseReq {
    @Override
    public String getUrlPath() {
        return "isWrite";
    }
}
