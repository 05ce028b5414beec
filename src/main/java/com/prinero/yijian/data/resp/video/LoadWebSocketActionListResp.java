/*
 * Response bean wrapping one list of WebSocketActionBean entries; the getter hands back that same
 * list reference, or null.
 */
package com.prinero.yijian.data.resp.video;

import com.lib.entity.BaseBean;
import com.prinero.yijian.data.bean.socket.WebSocketActionBean;

import java.util.List;

public class LoadWebSocketActionListResp extends BaseBean {

    private List<WebSocketActionBean> lists;

    public List<WebSocketActionBean> getLists() {
        return lists;
    }

}
