/*
 * Read-only product entry extending BaseBean. All fields are strings with no setters, so values
 * come only from the parsed data.
 */
package com.prinero.yijian.bean.my;

import com.lib.entity.BaseBean;

/**
 * 产品服务：产品名、图片和说明页地址
 */
public class ProductBean extends BaseBean {
    private String name;
    private String img;
    private String url;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
