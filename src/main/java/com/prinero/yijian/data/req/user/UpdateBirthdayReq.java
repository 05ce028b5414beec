/*
 * Request that carries one birthday string, stored as given without any format check, under the
 * saveBirthday path.
 */
package com.prinero.yijian.data.req.user;

import com.lib.http.bean.BaseReq;

public class UpdateBirthdayReq extends BaseReq {
    // 生日
    private String birthday;

    public UpdateBirthdayReq(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public String getUrlPath() {

        return "saveBirthday";
    }
}
