/*
 * Paged request for one coach's albums, using the same path as LoadCoachAlbumListReq.
 */
package com.prinero.yijian.data.req.coach;

import com.lib.http.bean.BasePageReq;

public class LoadCoachAlbumReq extends BasePageReq {

    private int coach_id;

    /**
     * The page number is handed to BasePageReq; only coach_id is stored here.
     */
    public LoadCoachAlbumReq(int current_page, int coach_id) {
        super(current_page);
        this.coach_id = coach_id;
    }

    @Override
    public String getUrlPath() {
        return "v5/coaches/albums";
    }
}
