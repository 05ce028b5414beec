/*
 * Rope rank request holding a single rank type String for a fixed path.
 */
package com.prinero.yijian.data.req.rope;

import com.lib.http.bean.BaseReq;

public class RankListReq extends BaseReq {

    private String type;

    public RankListReq(String type) {
        this.type = type;
    }

    @Override
    public String getUrlPath() {
        return "v5/skip/rank";
    }

    /**
     * Supplies the codes to pass as type through getCode(), although the constructor accepts any
     * String, not only these.
     */
    public enum RAN_TYPE {
        DAY("day"), WEEK("week"), MOON("moon"), TOTAL("total");
        private String code;

        RAN_TYPE(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
