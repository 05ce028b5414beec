/*
 * Carries one JSON string set by the constructor; this class never parses or checks it.
 */
package com.prinero.yijian.bean.event;

public class TreadmilDataEvent {

    private String json;

    public TreadmilDataEvent(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }

}
