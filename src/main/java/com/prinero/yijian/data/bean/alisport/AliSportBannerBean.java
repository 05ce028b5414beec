/*
 * Read-only Alipay sports banner with an image, a redirect value, an address and button text.
 * Nothing here decides between redirect and address.
 */
package com.prinero.yijian.data.bean.alisport;

import com.lib.entity.BaseBean;

/**
 * 支付宝运动 banner
 */
public class AliSportBannerBean extends BaseBean {
    private int id;
    private String image;
    private String redirect;
    private String address;
    private String text;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getRedirect() {
        return redirect;
    }

    public String getAddress() {
        return address;
    }

    public String getText() {
        return text;
    }
}
