/*
 * Request object that bundles a user id, a lossfat_id, four answer strings and one more identifier
 * string, and reports lossFatApply as its endpoint path.
 */
package com.prinero.yijian.data.req.substractfat;

import com.lib.http.bean.BaseReq;

public class SFCDEnterForReq extends BaseReq {
    private String user_id;
    private String lossfat_id;
    private String answer_1;
    private String answer_2;
    private String answer_3;
    private String answer_4;
    private String wechat_number;

    /**
     * Stores each argument unchanged, with no checks, so null or empty values are kept as given.
     */
    public SFCDEnterForReq(String user_id, String lossfat_id, String answer_1, String answer_2, String answer_3, String answer_4, String wechat_number) {
        this.user_id = user_id;
        this.lossfat_id = lossfat_id;
        this.answer_1 = answer_1;
        this.answer_2 = answer_2;
        this.answer_3 = answer_3;
        this.answer_4 = answer_4;
        this.wechat_number = wechat_number;
    }

    @Override
    public String getUrlPath() {
        return "lossFatApply";
    }

}
