/*
 * Share content for a goods item: the title, the description, and the url to share.
 */
package com.prinero.yijian.mvp.ui.my.shop.bean.resp;

import com.lib.entity.BaseBean;

/**
 * 商品分享内容
 */
public class ShopShareResp extends BaseBean {
    private String share_title;
    private String share_desc;
    private String share_url;

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_url() {
        return share_url;
    }
}
