/*
 * Request that saves waist and hip values against one measurement record.
 */
package com.prinero.yijian.data.req.fat;

import com.lib.http.bean.BaseReq;

public class SaveWaistHipReq extends BaseReq {

    private String waist;
    private String hip;
    private String record_id;

    /**
     * Arguments come as record_id, waist, hip, which differs from the field declaration order, so
     * check positions when calling.
     */
    public SaveWaistHipReq(String record_id, String waist, String hip) {
        this.record_id = record_id;
        this.waist = waist;
        this.hip = hip;
    }

    @Override
    public String getUrlPath() {
        return "saveWaistHip";
    }
}
