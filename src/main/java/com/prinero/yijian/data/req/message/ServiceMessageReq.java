/*
 * Holds feedback content with an int type and an optional image address for the fixed feedback
 * path.
 */
package com.prinero.yijian.data.req.message;

import com.lib.http.bean.BaseReq;

public class ServiceMessageReq extends BaseReq {
    private int type;
    private String content;
    private String cover;


    /**
     * @param cover 图片地址
     */
    public ServiceMessageReq(int type, String content, String cover) {
        this.type = type;
        this.content = content;
        this.cover = cover;
    }

    /**
     * Leaves cover null, for feedback sent without an image.
     */
    public ServiceMessageReq(int type, String content) {
        this.type = type;
        this.content = content;
    }


    @Override
    public String getUrlPath() {
        return "bracelet/addUserFeedback";
    }
}
