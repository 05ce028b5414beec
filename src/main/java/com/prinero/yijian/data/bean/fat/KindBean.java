/*
 * Read-only body-fat metric category with an int id and a display name.
 */
package com.prinero.yijian.data.bean.fat;

import com.lib.entity.BaseBean;

/**
 * 体脂指标类别
 */
public class KindBean extends BaseBean {
    private int kind_id;
    private String kind_name;

    public int getKind_id() {
        return kind_id;
    }

    public String getKind_name() {
        return kind_name;
    }
}
