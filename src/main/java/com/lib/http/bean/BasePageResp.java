/*
 * Page response holding only a list, which stays null until the field is filled.
 */
package com.lib.http.bean;

import java.util.List;

/**
 * 分页列表的返回
 */
public class BasePageResp<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
