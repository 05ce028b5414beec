/*
 * One heart-rate reading for upload, set only through the constructor with a string value and
 * time.
 */
package com.prinero.yijian.data.bracelet.req;

/**
 * 手环心率
 */
public class BHomeHeartReq {
    private String heart;
    private String time;

    public BHomeHeartReq(String heart, String time) {
        this.heart = heart;
        this.time = time;
    }
}
