/*
 * Response bean for a recorded session that carries two separate lists from one payload. Entries
 * in lists are WebSocketActionBean and entries in rank are WebSocketTopBean, and either list stays
 * null when absent.
 */
package com.prinero.yijian.data.resp.video;

import com.lib.entity.BaseBean;
import com.prinero.yijian.data.bean.socket.WebSocketActionBean;
import com.prinero.yijian.data.bean.socket.WebSocketTopBean;

import java.util.List;

public class LoadRecordRankingListResp extends BaseBean {

    private List<WebSocketActionBean> lists;
    private List<WebSocketTopBean> rank;

    public List<WebSocketActionBean> getLists() {
        return lists;
    }

    public List<WebSocketTopBean> getRank() {
        return rank;
    }
}
