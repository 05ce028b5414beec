/*
 * Generic wrapper that returns its records under data; the caller fixes the element type.
 */
package com.prinero.yijian.data.req.heartdrun;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * 心率跑记录列表
 */
public class HeartRunComListResp<T> extends BaseBean {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
