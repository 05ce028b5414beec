/*
 * Request that turns a list of medal type codes into one comma-separated type string and reports
 * medalGet as its path.
 */
package com.prinero.yijian.data.req.user;

import com.lib.http.bean.BaseReq;

public class MedalGetReq extends BaseReq {
    private String type = "";


    public static final int TYPE_COURSE = 4;
    public static final int TYPE_FRIEND = 3;
    public static final int TYPE_KCAL = 2;
    public static final int TYPE_READ_COURSE = 5;
    public static final int TYPE_SPORT = 1;

    /**
     * Joins the codes in order, with a comma after every code but the last, so (1, 4) gives "1,4";
     * a null array or an empty argument list leaves type as "".
     */
    public MedalGetReq(int... types) {
        if (null == types) {
            return;
        }
        for (int i = 0; i < types.length; i++) {
            type += types[i];

            if (types.length - 1 > i) {
                type += ",";
            }
        }
    }

    @Override
    public String getUrlPath() {

        return "medalGet";
    }
}
