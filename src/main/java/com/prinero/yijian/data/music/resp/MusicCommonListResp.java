/*
 * Generic list wrapper; the caller picks the element type, so one class serves any kind of list
 * entry.
 */
package com.prinero.yijian.data.music.resp;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * 歌单列表
 */
public class MusicCommonListResp<T> extends BaseBean {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
