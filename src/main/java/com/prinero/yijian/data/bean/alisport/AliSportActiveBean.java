/*
 * Alipay sports activity entry whose type and status codes are noted on the fields. status is the
 * only settable field, so a caller can mark an entry as reached locally. compile_url is the
 * address meant for that reached state.
 */
package com.prinero.yijian.data.bean.alisport;

import com.lib.entity.BaseBean;

/**
 * 支付宝运动活动
 */
public class AliSportActiveBean extends BaseBean {
    private int id;
    private int type; // 1 支付宝活动广告
    private int status; // 1 已达标
    private boolean is_display;
    private String name;
    private String text;
    private String address;
    private String redirect;
    private String compile_url; // 已达标时打开的地址
    private String background;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes only this object's value; nothing in this class sends the change anywhere.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public boolean is_display() {
        return is_display;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getAddress() {
        return address;
    }

    public String getRedirect() {
        return redirect;
    }

    public String getCompile_url() {
        return compile_url;
    }

    public String getBackground() {
        return background;
    }
}
