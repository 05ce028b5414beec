/*
 * Read-only pair of a media type and its URL; neither has a setter.
 */
package com.prinero.yijian.bean;

/**
 * 报修上传的图片/视频
 */
public class UploadContentBean {
    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
