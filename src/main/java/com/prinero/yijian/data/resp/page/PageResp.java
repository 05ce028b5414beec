/*
 * Generic paged wrapper; items come back under lists and the caller sets their type.
 */
package com.prinero.yijian.data.resp.page;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * 分页列表
 */
public class PageResp<T> extends BaseBean {
    private List<T> lists;

    public List<T> getLists() {
        return lists;
    }
}
