/*
 * BaseBean holder for data received over a websocket: online_num, a barrage_id, a user_self entry
 * and a rank_list of entries, both of type WebSocketYReceiveDataRankBean.
 */
package com.prinero.yijian.data.bean.socket;

import com.lib.entity.BaseBean;

import java.util.List;

public class WebSocketYReceiveDataBean extends BaseBean {
    /**
     * Stored as a String, so callers that need a number must parse it.
     */
    private String online_num;
    private int barrage_id;
    private WebSocketYReceiveDataRankBean user_self;
    /**
     * Null until set; the getter returns this same list, so caller changes show up here.
     */
    private List<WebSocketYReceiveDataRankBean> rank_list;

    public int getBarrage_id() {
        return barrage_id;
    }

    public void setBarrage_id(int barrage_id) {
        this.barrage_id = barrage_id;
    }

    public String getOnline_num() {
        return online_num;
    }

    public void setOnline_num(String online_num) {
        this.online_num = online_num;
    }

    public WebSocketYReceiveDataRankBean getUser_self() {
        return user_self;
    }

    public void setUser_self(WebSocketYReceiveDataRankBean user_self) {
        this.user_self = user_self;
    }

    public List<WebSocketYReceiveDataRankBean> getRank_list() {
        return rank_list;
    }

    public void setRank_list(List<WebSocketYReceiveDataRankBean> rank_list) {
        this.rank_list = rank_list;
    }
}
