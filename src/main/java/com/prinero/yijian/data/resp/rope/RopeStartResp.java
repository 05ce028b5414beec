/*
 * Carries one int, log_id, with a getter and no setter; unset, it reads 0.
 */
package com.prinero.yijian.data.resp.rope;

import com.lib.entity.BaseBean;

/**
 * 开始跳绳的结果
 */
public class RopeStartResp extends BaseBean {
    private int log_id;

    public int getLog_id() {
        return log_id;
    }
}
