/*
 * Paged request for collected articles that carries nothing beyond the page passed to BasePageReq.
 */
package com.prinero.yijian.data.req.my.collection;

import com.lib.http.bean.BasePageReq;

public class LoadMyCollectionArticleListReq extends BasePageReq {
    public LoadMyCollectionArticleListReq(int page) {
        super(page);
    }

    @Override
    public String getUrlPath() {
        return "collectList";
    }
}
