/*
 * Holds a message and two lists of ContactJoinResp, joined and not_joined, each replaced whole
 * through its setter. The no-argument constructor leaves all three null, so each getter returns
 * null until its setter is called, and callers must check before iterating.
 */
package com.prinero.yijian.bean.home;

import java.util.List;

public class ContactJoinOutResp {

    private String message;

    private List<ContactJoinResp> joined;

    private List<ContactJoinResp> not_joined;

    public ContactJoinOutResp() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ContactJoinResp> getJoined() {
        return joined;
    }

    public void setJoined(List<ContactJoinResp> joined) {
        this.joined = joined;
    }

    public List<ContactJoinResp> getNot_joined() {
        return not_joined;
    }

    public void setNot_joined(List<ContactJoinResp> not_joined) {
        this.not_joined = not_joined;
    }
}
