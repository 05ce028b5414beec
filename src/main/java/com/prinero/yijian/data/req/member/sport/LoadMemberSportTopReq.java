/*
 * Asks for a ranking by an int sport type and a String rank type, both stored as given, on a fixed
 * path.
 */
package com.prinero.yijian.data.req.member.sport;

import com.lib.http.bean.BaseReq;

public class LoadMemberSportTopReq extends BaseReq {

    private int sport_type_ident;
    private String rank_type;

    public LoadMemberSportTopReq(int sport_type_ident, String rank_type) {
        this.sport_type_ident = sport_type_ident;
        this.rank_type = rank_type;
    }

    @Override
    public String getUrlPath() {
        return "v5/index/rankMileage";
    }

    /**
     * Maps each rank period to its String code. Pass getCode() as rank_type, since the constructor
     * takes a plain String and does not check it against these codes.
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
