/*
 * Pending image or video attachment for a customer-service message. It holds a mime type, a file
 * path and an in-memory bitmap, all set once in the constructor.
 */
package com.prinero.yijian.bean.my;

import android.graphics.Bitmap;

/**
 * 客服消息里待上传的图片/视频
 */
public class PicBean {
    private String type; // mime 类型
    private String path;
    private Bitmap bitmap;

    public PicBean(String type, String path, Bitmap bitmap) {
        this.type = type;
        this.path = path;
        this.bitmap = bitmap;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
