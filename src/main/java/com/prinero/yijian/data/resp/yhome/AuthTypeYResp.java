/*
 * Read-only id and display name of one permission option in the course filter.
 */
package com.prinero.yijian.data.resp.yhome;

import com.lib.entity.BaseBean;

/**
 * 课程筛选: 权限
 */
public class AuthTypeYResp extends BaseBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
