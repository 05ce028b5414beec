/*
 * Request that creates a measurement record from an impedance reading and a weight reading.
 */
package com.prinero.yijian.data.req.fat;

import com.lib.http.bean.BaseReq;

public class CreateMeasureRecordReq extends BaseReq {

    private String impedance;
    private String weight;

    /**
     * Both readings are kept as strings exactly as given, with no parsing or checks.
     */
    public CreateMeasureRecordReq(String impedance, String weight) {
        this.impedance = impedance;
        this.weight = weight;
    }

    @Override
    public String getUrlPath() {
        return "createMeasureRecord";
    }
}
