/*
 * Paged request for one coach's courses, where type selects the endpoint.
 */
package com.prinero.yijian.data.req.coach;

import com.lib.http.bean.BasePageReq;

public class LoadCoachCourseListReq extends BasePageReq {

    private int coach_id;
    private int type;

    public LoadCoachCourseListReq(int current_page, int coach_id, int type) {
        super(current_page);
        this.coach_id = coach_id;
        this.type = type;
    }

    @Override
    public String getUrlPath() {
        // Only type 1 picks the live list. Any other value, such as 0 or 2, falls through to
        // course history.
        return type == 1 ? "v5/live/coachLiveList" : "v5/coaches/course/history";
    }
}
