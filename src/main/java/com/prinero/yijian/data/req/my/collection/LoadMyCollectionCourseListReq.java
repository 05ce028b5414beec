/*
 * Paged request for collected courses, narrowed by an int cate_id stored next to the page number.
 */
package com.prinero.yijian.data.req.my.collection;

import com.lib.http.bean.BasePageReq;

public class LoadMyCollectionCourseListReq extends BasePageReq {
    private int cate_id;

    public LoadMyCollectionCourseListReq(int page, int cate_id) {
        super(page);
        this.cate_id = cate_id;
    }

    @Override
    public String getUrlPath() {
        return "v5/courses/collect-list";
    }
}
