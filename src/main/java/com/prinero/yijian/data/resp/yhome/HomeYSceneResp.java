/*
 * One scene course card: id, name, summary, cover image, permission type and category.
 */
package com.prinero.yijian.data.resp.yhome;

import com.lib.entity.BaseBean;

/**
 * 场景课程
 */
public class HomeYSceneResp extends BaseBean {
    private int id;
    private String name;
    private String summary;
    private String cover_img;
    private int auth_type;
    /**
     * Typed as DeviceCategoryBean, so isDevice() on it is true only when the category type is 1.
     */
    private DeviceCategoryBean category;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getCover_img() {
        return cover_img;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public DeviceCategoryBean getCategory() {
        return category;
    }
}
