/*
 * Generic page wrapper: public page number, item list behind a getter.
 */
package com.prinero.yijian.bean.common;

import java.util.List;

/**
 * 分页列表响应
 */
public class ApiListResp<T> {
    public int page;
    private List<T> lists;

    public List<T> getLists() {
        return lists;
    }
}
