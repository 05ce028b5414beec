/*
 * Reports a picture share for the current user by posting the user id to the "reportPicuture"
 * path. Delivery is fire-and-forget, with errors logged by ReportManager.
 */
package com.prinero.yijian.util.sharereport;

import com.lib.common.host.HostHelper;
import com.prinero.yijian.util.report.ReportManager;

import java.util.HashMap;

/**
 * 图片分享的上报（运动分享卡、体脂报告）：带上用户 id POST 给服务器，路径即方法名（经 ReportManager.report）。
 */
public class ShareReportPresenter {

    public static void reportPicuture() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", HostHelper.getInstance().getUserId());
        ReportManager.report("reportPicuture", map);
    }
}
