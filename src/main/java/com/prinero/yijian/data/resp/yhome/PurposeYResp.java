/*
 * One training purpose name; lists of these are joined with spaces by the getTotalPurpose helpers.
 */
package com.prinero.yijian.data.resp.yhome;

import com.lib.entity.BaseBean;

/**
 * 训练目的
 */
public class PurposeYResp extends BaseBean {
    private String name;

    public String getName() {
        return name;
    }
}
