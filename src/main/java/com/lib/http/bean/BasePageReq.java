/*
 * Base for paged requests; the constructor replaces the default page of 1.
 */
package com.lib.http.bean;

public abstract class BasePageReq extends BaseReq {

    private int page = 1;

    private int pageSize = 20;
    private int page_size = 30;

    public BasePageReq(int currentPage) {
        page = currentPage;
    }
}
