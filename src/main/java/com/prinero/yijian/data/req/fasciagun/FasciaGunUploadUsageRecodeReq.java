/*
 * Report of one usage session, fully set in the constructor: hold time and total time are int
 * seconds, and start time and device mac are strings.
 */
package com.prinero.yijian.data.req.fasciagun;

import com.lib.http.bean.BaseReq;

/**
 * 上报筋膜枪的一段使用
 */
public class FasciaGunUploadUsageRecodeReq extends BaseReq {
    private int keep_second; // 档位保持的秒数
    private String start_time;
    private String mac;
    private int type; // 使用模式
    private int total_time; // 使用时长(秒)

    /**
     * keep_second comes first and total_time last, with both ints, so passing them in swapped
     * order still compiles but sends the wrong values.
     */
    public FasciaGunUploadUsageRecodeReq(int keep_second, String start_time, String mac, int type, int total_time) {
        this.keep_second = keep_second;
        this.start_time = start_time;
        this.mac = mac;
        this.type = type;
        this.total_time = total_time;
    }

    @Override
    public String getUrlPath() {
        return "v5/jmq/report";
    }
}
