/*
 * Parameterless request whose whole content is the fixed course category path.
 */
package com.prinero.yijian.data.req.my.collection;

import com.lib.http.bean.BaseReq;

public class LoadCourseCategoryReq extends BaseReq {
    @Override
    public String getUrlPath() {
        return "v5/courses/category";
    }
}
