/*
 * Paged message list request in which msg_type chooses which list is asked for.
 */
package com.prinero.yijian.data.req.message;

import com.lib.http.bean.BasePageReq;

public class LoadMessageListReq extends BasePageReq {

    /**
     * Values meant for msg_type, though the constructor accepts any int, not only these two.
     */
    public static final int TYPE_SYSTEM = 1;
    public static final int TYPE_COMMENT = 2;
    private int msg_type;

    public LoadMessageListReq(int page, int msg_type) {
        super(page);
        this.msg_type = msg_type;
    }

    @Override
    public String getUrlPath() {
        return "msgList";
    }
}
