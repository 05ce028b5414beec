/*
 * Paged request for one coach's albums at v5/coaches/albums.
 */
package com.prinero.yijian.data.req.coach;

import com.lib.http.bean.BasePageReq;

public class LoadCoachAlbumListReq extends BasePageReq {

    private int coach_id;

    /**
     * The page number goes to BasePageReq; only the coach id is kept in this class.
     */
    public LoadCoachAlbumListReq(int current_page, int coach_id) {
        super(current_page);
        this.coach_id = coach_id;
    }

    @Override
    public String getUrlPath() {
        return "v5/coaches/albums";
    }
}
