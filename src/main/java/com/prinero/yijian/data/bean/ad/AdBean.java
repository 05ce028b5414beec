/*
 * Read-only splash ad. It holds an image source, a jump target with an auto-open flag, an expiry,
 * an optional activity button, a clipboard key, and share texts with their points reward.
 */
package com.prinero.yijian.data.bean.ad;

import com.lib.entity.BaseBean;

/**
 * 开屏广告
 */
public class AdBean extends BaseBean {
    private String ad_id;
    private String image_url; // http 地址或本地 gif 文件
    private String jump_url;
    private boolean is_auto; // 倒计时结束后自动打开 jump_url
    /**
     * Stored in seconds, so it should be compared with current milliseconds divided by 1000 (for
     * example System.currentTimeMillis() / 1000), not with raw milliseconds.
     */
    private long end_at; // 过期时间(秒)
    private String active_id;
    private String address; // 活动按钮地址
    private String text; // 活动按钮文字
    private String secret_key; // 打开页面时复制到剪贴板
    private String share_title;
    private String share_desc;
    private String share_url;
    private int share_coin; // 分享获得的积分

    public String getAd_id() {
        return ad_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getJump_url() {
        return jump_url;
    }

    /**
     * Named getIs_auto rather than the usual is-prefix form for booleans.
     */
    public boolean getIs_auto() {
        return is_auto;
    }

    public long getEnd_at() {
        return end_at;
    }

    public String getActive_id() {
        return active_id;
    }

    public String getAddress() {
        return address;
    }

    public String getText() {
        return text;
    }

    public String getSecret_key() {
        return secret_key;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getShare_coin() {
        return share_coin;
    }
}
