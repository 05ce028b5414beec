/*
 * One blood-pressure reading for upload, set only through the constructor, with both pressures and
 * the time passed as strings exactly as given.
 */
package com.prinero.yijian.data.bracelet.req;

/**
 * 手环血压
 */
public class BHomeBloodReq {
    private String systolic;
    private String diastolic;
    private String time;

    public BHomeBloodReq(String systolic, String diastolic, String time) {
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.time = time;
    }
}
