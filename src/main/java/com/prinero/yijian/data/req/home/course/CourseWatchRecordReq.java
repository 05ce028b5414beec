/*
 * Pairs a page number, passed up to BasePageReq, and a record type with the fixed course record
 * path.
 */
package com.prinero.yijian.data.req.home.course;

import com.lib.http.bean.BasePageReq;

public class CourseWatchRecordReq extends BasePageReq {
    private int record_type;

    public CourseWatchRecordReq(int page, int record_type) {
        super(page);
        this.record_type = record_type;
    }

    @Override
    public String getUrlPath() {
        return "v5/courses/record";
    }
}
