/*
 * Request that carries the target weight as a string, neither parsed nor range-checked, under the
 * saveWeightGoal endpoint path.
 */
package com.prinero.yijian.data.req.user;

import com.lib.http.bean.BaseReq;

public class UpdateTargetWeightReq extends BaseReq {
    // 目标体重
    private String weight_goal;

    public UpdateTargetWeightReq(String weight_goal) {
        this.weight_goal = weight_goal;
    }

    @Override
    public String getUrlPath() {

        return "saveWeightGoal";
    }
}
