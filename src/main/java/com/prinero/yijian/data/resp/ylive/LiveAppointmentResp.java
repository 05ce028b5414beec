/*
 * Plain response bean holding four string values (mark_num, live_mark_num, qrcode, share_img) with
 * one getter and one setter each and no logic of its own; it extends BaseBean, and the snake_case
 * field names are kept exactly as they stand.
 */
package com.prinero.yijian.data.resp.ylive;

import com.lib.entity.BaseBean;

public class LiveAppointmentResp extends BaseBean{
    private String mark_num;
    private String live_mark_num;
    private String qrcode;
    private String share_img;

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getMark_num() {
        return mark_num;
    }

    public void setMark_num(String mark_num) {
        this.mark_num = mark_num;
    }

    public String getLive_mark_num() {
        return live_mark_num;
    }

    public void setLive_mark_num(String live_mark_num) {
        this.live_mark_num = live_mark_num;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
