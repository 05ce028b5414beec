/*
 * One ranking entry inside a received socket payload, holding the integer rank and the sport
 * length as an unparsed string.
 */
package com.prinero.yijian.data.bean.socket;

import com.lib.entity.BaseBean;

/**
 * 直播排行的一项
 */
public class WebSocketYReceiveDataRankBean extends BaseBean {
    private int rank;
    private String sport_length;

    public int getRank() {
        return rank;
    }

    public String getSport_length() {
        return sport_length;
    }
}
