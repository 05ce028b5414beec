/*
 * Read-only medal with name, icon and description strings, extending BaseBean.
 */
package com.prinero.yijian.bean.my;

import com.lib.entity.BaseBean;

/**
 * 勋章，having 为 1 时已获得
 */
public class MedalBean extends BaseBean {
    private String name;
    private String icon;
    private String desc;
    private int having;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Turns the int flag into a boolean. Only 1 counts as earned, so 0, 2 or any other value reads
     * as not earned.
     */
    public boolean isHaving() {
        return having == 1;
    }
}
