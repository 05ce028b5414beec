/*
 * Result of a workout upload, carrying only the id string given to the uploaded record.
 */
package com.prinero.yijian.data.bracelet.resp;

import com.lib.entity.BaseBean;

/**
 * 上传户外运动的结果
 */
public class BSportUploadResp extends BaseBean {
    private String id;

    public String getId() {
        return id;
    }
}
